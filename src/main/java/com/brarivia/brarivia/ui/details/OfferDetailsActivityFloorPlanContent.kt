package com.brarivia.brarivia.ui.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.brarivia.brarivia.model.search.Offer
import app.theme.Card

/**
 * Wraps the floor plan in a non-premium Card, using the photo list captured when this object is
 * built.
 */
internal class OfferDetailsActivityFloorPlanContent(
    private val photos: List<Offer.Photo>,
    private val activity: OfferDetailsActivity
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    133480370,
                    changed,
                    -1,
                    "com.brarivia.brarivia.ui.details.OfferDetailsActivity.setupFloorPlanComponent.<anonymous> (OfferDetailsActivity.kt:1937)"
                )
            }
            // The key given to composableLambda matches the trace key inside
            // OfferDetailsActivityFloorPlanInnerContent, so both refer to one group.
            Card(
                isPremiumCard = false,
                content = composableLambda(
                    composer,
                    -2117054681,
                    true,
                    OfferDetailsActivityFloorPlanInnerContent(photos, activity)
                ),
                composer = composer,
                changed = 48,
                defaults = 1
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

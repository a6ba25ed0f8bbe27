package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import offer.header.composables.OfferHeaderComponent
import app.theme.AppDimens

/**
 * Composable body that draws the offer header from the activity's current state. It holds the
 * activity rather than a snapshot of the offer.
 */
internal class OfferDetailsActivityHeaderContent(
    private val activity: OfferDetailsActivity
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace is opened only while tracing is active, and every start here is paired
                // with the end below on the same branch.
                traceEventStart(
                    867580162,
                    changed,
                    -1,
                    "com.brarivia.brarivia.ui.details.OfferDetailsActivity.setHeaderComponent.<anonymous>.<anonymous> (OfferDetailsActivity.kt:1582)"
                )
            }
            // The offer is read from the activity when this body runs, so a recomposition picks up
            // whatever detailedOffer holds at that moment.
            OfferHeaderComponent(
                offer = activity.detailedOffer,
                modifier = Modifier.padding(top = AppDimens.headerSpacing()),
                composer = composer,
                changed = 56,
                defaults = 0
            )
            // Must close the event opened above; without it, a trace started before this body
            // would stay unbalanced.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.brarivia.brarivia.model.search.Offer
import ui.floorplan.FloorPlanComponent
import app.theme.AppDimens

/**
 * Shows the captured floor-plan photos. A click opens them in the image gallery.
 */
internal class OfferDetailsActivityFloorPlanInnerContent(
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
                    -2117054681,
                    changed,
                    -1,
                    "com.brarivia.brarivia.ui.details.OfferDetailsActivity.setupFloorPlanComponent.<anonymous>.<anonymous> (OfferDetailsActivity.kt:1938)"
                )
            }
            // The list the component passes to the click handler is what the gallery shows, not
            // necessarily the full photos list captured here.
            FloorPlanComponent(
                modifier = Modifier.padding(top = AppDimens.sectionSpacing()),
                floorPlanItems = photos,
                onFloorPlanClicked = OfferDetailsActivityFloorPlanClickHandler(activity),
                composer = composer,
                changed = 70,
                defaults = 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

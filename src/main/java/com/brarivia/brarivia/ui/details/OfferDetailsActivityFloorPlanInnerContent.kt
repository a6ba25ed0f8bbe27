/*
 * Shows the floor plan component with section spacing above it and routes its navigate callback to
 * a FloorPlanClickHandler bound to the activity, which opens the gallery with the photos it is
 * given. The handler is constructed anew on every composition of this block.
 */
package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brarivia.brarivia.model.search.Offer
import ui.floorplan.FloorPlanComponent
import app.theme.AppDimens

internal class OfferDetailsActivityFloorPlanInnerContent(
    private val photos: List<Offer.Photo>?,
    private val activity: OfferDetailsActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FloorPlanComponent(
            modifier = Modifier.padding(top = AppDimens.sectionSpacing()),
            photos = photos,
            navigate = OfferDetailsActivityFloorPlanClickHandler(activity)
        )
    }
}

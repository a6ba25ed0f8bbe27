/*
 * Opens the image list gallery for floor plan photos, passing the activity's current offer with
 * its search context: stay dates, adult and child counts, children's ages, tracking value, search
 * id and query.
 */
package com.brarivia.brarivia.ui.details

import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.ui.gallery.ImageListGalleryActivity

internal class OfferDetailsActivityFloorPlanClickHandler(
    private val activity: OfferDetailsActivity
) : (List<Offer.Photo>) -> Unit {

    override fun invoke(floorPlan: List<Offer.Photo>) {
        // Apart from the fixed literals, only the localized floor plan title and the photo list
        // given to invoke do not come from the activity's state.
        ImageListGalleryActivity.start(
            activity,
            activity.detailedOffer,
            null,
            activity.checkIn,
            activity.checkOut,
            activity.adultsCount,
            activity.childrenCount,
            activity.childrenAges,
            activity.clickoutTrackValue,
            activity.searchId,
            activity.searchQuery,
            false,
            activity.getString(R.string.floor_plan_title),
            "",
            floorPlan
        )
    }
}

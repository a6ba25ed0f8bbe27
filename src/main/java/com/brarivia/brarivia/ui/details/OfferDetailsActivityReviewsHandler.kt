/*
 * Forwards to the activity's openReviews, with the same body as ReviewsClickHandler.
 */
package com.brarivia.brarivia.ui.details

internal class OfferDetailsActivityReviewsHandler(
    private val activity: OfferDetailsActivity
) : () -> Unit {

    override fun invoke() {
        activity.openReviews()
    }
}

/*
 * Forwards a no-argument invocation to the activity's openReviews.
 */
package com.brarivia.brarivia.ui.details

internal class OfferDetailsActivityReviewsClickHandler(
    private val activity: OfferDetailsActivity
) : () -> Unit {

    override fun invoke() {
        activity.openReviews()
    }
}

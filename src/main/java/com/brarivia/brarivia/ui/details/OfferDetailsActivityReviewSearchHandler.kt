/*
 * Passes the string supplied by the caller on to the activity's openReviewsPage unchanged.
 */
package com.brarivia.brarivia.ui.details

internal class OfferDetailsActivityReviewSearchHandler(
    private val activity: OfferDetailsActivity
) : (String) -> Unit {

    override fun invoke(searchQuery: String) {
        activity.openReviewsPage(searchQuery)
    }
}

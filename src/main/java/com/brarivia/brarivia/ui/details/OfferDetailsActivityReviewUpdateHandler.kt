package com.brarivia.brarivia.ui.details

import app.extensions.currentLocale
import app.review.ReviewListItem

/**
 * Reacts to a request to update a text review, choosing the path by the originalComment flag.
 */
internal class OfferDetailsActivityReviewUpdateHandler(
    private val activity: OfferDetailsActivity
) : (ReviewListItem.Text) -> Unit {

    override fun invoke(review: ReviewListItem.Text) {
        // A review explicitly flagged false is marked as loading; any other is passed on with the current locale
        if (review.originalComment == false) {
            // Only a copy marked as loading is handed on, and the review passed in stays
            // unchanged.
            activity.reviewsViewModel.updateReview(review.copy(isLoading = true))
        } else {
            // This branch covers both true and null for originalComment. The device's current locale
            // goes along with the edit.
            activity.reviewsViewModel.translateReview(review, activity.currentLocale())
        }
    }
}

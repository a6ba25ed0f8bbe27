/*
 * Immutable screen state: statistics, list items and an optional offer review text item.
 */
package app.review

data class ReviewsViewState(
    val statistics: ReviewStatistics,
    val reviewItems: List<ReviewListItem>,
    val offerReview: ReviewListItem.Text?
)

/*
 * Holds review totals and an optional average rating.
 */
package app.review

data class ReviewStatistics(
    val reviewCount: Int,
    val textReviewCount: Int,
    val averageRating: Float?
)

/*
 * A composable function object: it holds the reviews and the fragment, and invoking it draws the
 * review section.
 */
package app.booking2

import androidx.compose.runtime.Composable
import booking.presentation.BookingReviewPresentationItem
import booking.review.ReviewSectionComponent

/**
 * The review cards above the booking list; tapping one opens its review page through the list
 * fragment.
 */
class ReviewListContent(
    private val reviews: List<BookingReviewPresentationItem>,
    private val fragment: BookingListFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each tap passes its item to the fragment's public openReview.
        ReviewSectionComponent(reviews) { fragment.openReview(it) }
    }
}

/*
 * Wraps the review list in a themed Card and exposes it as an object that can be passed wherever a
 * @Composable () -> Unit is expected.
 */
package app.booking2

import androidx.compose.runtime.Composable
import booking.presentation.BookingReviewPresentationItem
import app.theme.Card

class ReviewComponentContent(
    val reviews: List<BookingReviewPresentationItem>,
    val fragment: BookingListFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Card(content = { ReviewListContent(reviews, fragment)() })
    }
}

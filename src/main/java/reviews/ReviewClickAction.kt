/*
 * Binds a click callback to one review entry, exposing it as a no-argument action.
 */
package reviews

import app.review.ReviewListItem.Text as ReviewListItem

class ReviewClickAction(
    private val onReviewClick: (ReviewListItem) -> Unit,
    private val item: ReviewListItem
) : () -> Unit {

    override fun invoke() {
        onReviewClick(item)
    }
}

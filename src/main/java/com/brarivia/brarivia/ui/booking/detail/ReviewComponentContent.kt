/*
 * Composable content object that renders a SubmittedReviewComponent inside a Card, passing the
 * stored image URL and the review's average rating.
 */
package com.brarivia.brarivia.ui.booking.detail

import androidx.compose.runtime.Composable
import com.brarivia.brarivia.data.local.model.BookingEntity
import app.theme.Card
import app.booking.cancellation.SubmittedReviewComponent

/**
 * Card showing the rating of an already submitted review.
 */
internal class ReviewComponentContent(
    private val imgUrl: String,
    private val entity: BookingEntity.ReviewEntity,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Card {
            // A null average is passed as 0f, so a review without an average still renders, with a
            // zero rating.
            SubmittedReviewComponent(
                imgUrl = imgUrl,
                rating = entity.average ?: 0f,
            )
        }
    }
}

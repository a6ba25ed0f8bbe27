/*
 * Wraps the reviews overview in a non-premium Card and passes the reviews view state and the
 * activity to the inner content, which is built and invoked inside the card body.
 */
package com.brarivia.brarivia.ui.details

import androidx.compose.runtime.Composable
import app.review.ReviewsViewState
import app.theme.Card

internal class OfferDetailsActivityReviewContent(
    private val state: ReviewsViewState,
    private val activity: OfferDetailsActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Card(
            isPremiumCard = false,
            content = { OfferDetailsActivityReviewInnerContent(state, activity)() }
        )
    }
}

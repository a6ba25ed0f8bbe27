/*
 * Shows the review overview with section spacing and wires its three callbacks to activity-bound
 * handlers: details navigation opens reviews, provider navigation opens the reviews page with a
 * given query string, and translation either marks a text review as loading or requests its
 * translation.
 */
package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import gh.ReviewOverviewComponent
import app.review.ReviewsViewState
import app.theme.AppDimens

internal class OfferDetailsActivityReviewInnerContent(
    private val state: ReviewsViewState,
    private val activity: OfferDetailsActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ReviewOverviewComponent(
            modifier = Modifier.padding(top = AppDimens.sectionSpacing()),
            reviewsViewState = state,
            navigateToDetails = OfferDetailsActivityReviewsClickHandler(activity),
            navigateToProvider = OfferDetailsActivityReviewSearchHandler(activity),
            onTranslate = OfferDetailsActivityReviewUpdateHandler(activity)
        )
    }
}

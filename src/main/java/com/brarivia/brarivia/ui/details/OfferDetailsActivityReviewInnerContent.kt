package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import overview.ReviewOverview
import app.review.ReviewsViewState
import app.theme.AppDimens

/**
 * Review overview inside the card. Three actions route back to the activity: opening all reviews,
 * searching, and updating a single review.
 */
internal class OfferDetailsActivityReviewInnerContent(
    private val state: ReviewsViewState,
    private val activity: OfferDetailsActivity
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1126575549,
                    changed,
                    -1,
                    "com.brarivia.brarivia.ui.details.OfferDetailsActivity.updateReviewComponent.<anonymous>.<anonymous> (OfferDetailsActivity.kt:411)"
                )
            }
            // New handler objects are built each time this runs. Each one holds only the activity,
            // so they all act on its current state.
            ReviewOverview(
                modifier = Modifier.padding(top = AppDimens.sectionSpacing()),
                state = state,
                onReviewsClick = OfferDetailsActivityReviewsClickHandler(activity),
                onSearch = OfferDetailsActivityReviewSearchHandler(activity),
                onUpdateReview = OfferDetailsActivityReviewUpdateHandler(activity),
                composer = composer,
                changed = 70,
                defaults = 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

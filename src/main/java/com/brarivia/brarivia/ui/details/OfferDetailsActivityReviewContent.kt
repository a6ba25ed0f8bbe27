package com.brarivia.brarivia.ui.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.review.ReviewsViewState
import app.theme.Card

/**
 * Wraps the review overview in a non-premium Card. The review state is captured once, while the
 * actions go through the activity.
 */
internal class OfferDetailsActivityReviewContent(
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
                    -866168562,
                    changed,
                    -1,
                    "com.brarivia.brarivia.ui.details.OfferDetailsActivity.updateReviewComponent.<anonymous> (OfferDetailsActivity.kt:410)"
                )
            }
            // The lambda key here has to stay equal to the trace key inside
            // OfferDetailsActivityReviewInnerContent, which identifies the same group.
            Card(
                isPremiumCard = false,
                content = composableLambda(
                    composer,
                    -1126575549,
                    true,
                    OfferDetailsActivityReviewInnerContent(state, activity)
                ),
                composer = composer,
                changed = 48,
                defaults = 1
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

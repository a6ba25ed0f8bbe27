/*
 * Singleton that can be passed where a no-argument callback is expected.
 */
package com.brarivia.brarivia.ui

import analytics3.Analytics
import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload

/**
 * Each invocation sends one generic analytics event: a Show action from the Home source, marked as
 * Rating.
 */
internal object RatingEventTracker : (() -> Unit) {
    override fun invoke() {
        trackRatingShown()
    }

    private fun trackRatingShown() {
        Analytics.generic(
            eventData = SelectionPayload(
                type = ScreenSource.Home,
                action = ActionType.Show,
            ),
            selectionEvent = SelectionEvent(
                markerType = MarkerType.Rating
            )
        )
    }
}

/*
 * Tells the highlights UI either which highlight items to show or that none are available.
 */
package app.details

import app.presentation.ReviewHighlightPresentationItem

sealed class ReviewHighlightState {
    data class ReviewHighlightAvailable(val highlights: List<ReviewHighlightPresentationItem>) : ReviewHighlightState()
    object ReviewHighlightUnavailable: ReviewHighlightState()
}

package app.search7

import abtest.FeatureToggles

/**
 * Determines when the in-app rating prompt tooltip should be shown on the search screen.
 *
 * Rules:
 * - **Feature toggle on**: always prompt
 * - **Otherwise**: search count > 2 AND user hasn't interacted with the rating before
 */
class AppRatingGate(
    private val getSearchCount: () -> Int,
    private val hasInteractedWithAppRating: () -> Boolean,
) {

    /**
     * Returns true if the rating prompt tooltip should currently be visible.
     */
    fun shouldPromptRating(): Boolean {
        // 1) Feature flag enabled first
        if (FeatureToggles.isSearchResultAppRatingEnabled()) {
            // When the toggle is on, search count and earlier interaction are ignored. Otherwise
            // at least three searches are needed.
            return true
        }

        // 2) Apply the real gate
        return getSearchCount.invoke() > 2 && !hasInteractedWithAppRating.invoke()
    }
}

package app.recent3

import com.brarivia.brarivia.ui.util.data.Lce as Resource

/**
 * View state holding the recent entries and an optional fetch error.
 */
data class RecentViewState(
    private val recents: List<RecentEntry> = emptyList(),
    private val fetchError: Resource.Error<Int>? = null,
) {
    /**
     * The fetch error is held only privately and has no getter here.
     */
    fun getRecents(): List<RecentEntry> = recents

    companion object {
        private val EMPTY = RecentViewState()
    }
}

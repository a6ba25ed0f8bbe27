package app.search

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the list back to the top whenever items are inserted
 */
internal class ScrollToTopObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {
    /**
     * Reacts only to insertions, which includes the first non-empty submit. Removals and changes
     * keep the current position.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerView.scrollToPosition(0)
    }
}

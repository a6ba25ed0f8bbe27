/*
 * Drives paging for a RecyclerView. On each downward scroll it finds the last visible position and
 * calls loadMore once the user is within five items of the end. A loading flag then blocks further
 * calls until the adapter's item count grows past the count seen before. A shrinking count resets
 * the page state. When scrolling settles and the list cannot scroll further down, the idle
 * callback runs the same check, so a short list still asks for more.
 */
package app.search.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class LoadMoreScrollListener(
    layoutManager: LinearLayoutManager,
    private val loadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Page that currentPage falls back to when the item count shrinks.
     */
    private var startingPageIndex = 0

    private var currentPage: Int = 0
    /**
     * Item count when the last load finished, used to tell when new items have arrived.
     */
    private var previousTotalItemCount: Int = 0
    /**
     * Starts true, so the first increase in item count only records the initial size.
     */
    private var loading = true
    private var layoutManager: RecyclerView.LayoutManager = layoutManager

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // Ignores upward and horizontal-only scrolls; the idle handler passes dy 1 to get past
        // this check.
        if (dy < 1) return

        val totalItemCount: Int = layoutManager.itemCount

        // Reads the last visible position according to the layout manager type. Staggered grids
        // return one position per span, which is reduced to the largest. Any other type yields 0.
        val lastVisibleItemPosition = when (val lm = layoutManager) {
            is StaggeredGridLayoutManager -> findLastVisiblePosition(lm.findLastVisibleItemPositions(null))
            is GridLayoutManager -> lm.findLastVisibleItemPosition()
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            else -> 0
        }

        // A smaller count means the list was replaced or cleared, so the page and the baseline
        // restart. An empty list also re-arms loading, so the next increase is taken as the first
        // page.
        if (totalItemCount < this.previousTotalItemCount) {
            this.currentPage = this.startingPageIndex
            this.previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) this.loading = true
        }

        // New items have arrived since the last load, so that load is treated as done and the new
        // size becomes the baseline.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Loads when fewer than five items remain past the last visible one. With 20 items,
        // position 15 gives 20, which is not above 20; position 16 gives 21 and loads.
        if (!loading && lastVisibleItemPosition + 5 > totalItemCount) {
            currentPage++
            loadMore()
            // Keeps later scrolls from calling loadMore again until the count grows.
            loading = true
        }
    }

    /**
     * Returns the largest of the per-span positions, or 0 for an empty array.
     */
    private fun findLastVisiblePosition(lastVisibleItemPositions: IntArray) : Int {
        var lastPos = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                lastPos = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > lastPos) {
                lastPos = lastVisibleItemPositions[i]
            }
        }
        return lastPos
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // An idle list that cannot scroll down is at its end, so a synthetic downward scroll
        // reruns the load check.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!recyclerView.canScrollVertically(1)) {
                onScrolled(recyclerView, 0, 1)
            }
        }
    }
}

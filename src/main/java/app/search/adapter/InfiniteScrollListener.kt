/*
 * Requests the next page when a linear list stops scrolling close to its end. A loading flag
 * blocks repeat requests: it is set after each loadMore call and cleared only when the item count
 * grows past the count recorded the last time it was cleared.
 */
package app.search.adapter

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class InfiniteScrollListener(
    private val layoutManager: RecyclerView.LayoutManager,
    private val loadMore: () -> Unit,
) : RecyclerView.OnScrollListener() {

    private var previousTotalItemCount = 0
    /**
     * Starts true, so nothing is requested until an idle check sees more than zero items.
     */
    private var loading = true
    private var visibleThreshold = 5
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // findFirstVisibleItemPosition exists only on LinearLayoutManager, so other managers never
        // trigger loading.
        if (layoutManager !is LinearLayoutManager) {
            return
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            visibleItemCount = recyclerView.childCount
            totalItemCount = layoutManager.itemCount
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            if (loading) {
                if (totalItemCount > previousTotalItemCount) {
                    loading = false
                    previousTotalItemCount = totalItemCount
                }
            }
            // Example: 20 items, 6 on screen and first visible 9 give 14 <= 14, so loadMore runs.
            if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                // End has been reached
                Log.d("InfiniteScrollListener", "End reached-totalItemCount:$totalItemCount previousTotal:$previousTotalItemCount")
                loadMore()

                loading = true
            }
        }
    }

    companion object
}

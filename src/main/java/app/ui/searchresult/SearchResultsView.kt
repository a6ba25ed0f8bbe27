/*
 * Base class for a RecyclerView of search results whose view holders and snap helper come from
 * subclasses through abstract factories. Construction finds the RecyclerView and attaches either a
 * grid or a prefetching linear layout manager plus an endless-scroll listener. submitItems builds
 * a new SearchResultsAdapter whenever none exists or the query changed, then pushes the items to
 * it. maxItemCount and the list-click action are passed straight into each adapter.
 */
package app.ui.searchresult

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.util.PrefetchLinearLayoutManager
import app.analytics.isSameQuery
import com.brarivia.brarivia.ui.calendar.isTablet
import app.profile.NoOpListener
import app.profile.SearchResultActions
import app.profile.SearchStateProvider
import app.search.adapter.InfiniteScrollListener as EndlessScrollListener
import app.search.adapter.RetryViewHolder as ErrorViewHolder
import app.search.adapter.LoadingViewHolder
import app.search.adapter.NoResultsViewHolder
import app.search.adapter.OfferViewHolder
import app.search.adapter.SearchResultsAdapter
import app.search.model.SearchListItem

abstract class SearchResultsView(
    private val rootView: View,
    private val searchResultsCallback: SearchStateProvider,
    private val resultListController: SearchResultActions,
    private val maxItemCount: Int? = null,
    private val gridLayout: Boolean = false,
) {
    private var adapter: SearchResultsAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Nullable, and every later use goes through ?., so a root without this id makes setup and
     * adapter binding do nothing instead of failing.
     */
    private var recyclerView: RecyclerView? =
        rootView.findViewById(R.id.recyclerView)

    private var searchQuery: SearchQuery? = null

    // region Adapter

    private fun bindAdapter(searchQuery: SearchQuery) {
        // Replacing the adapter drops whatever the previous one displayed; the layout manager and
        // scroll listener set up in init stay attached.
        adapter = createAdapter(searchQuery).also { adapter ->
            recyclerView?.adapter = adapter
        }
    }

    private fun createAdapter(
        searchQuery: SearchQuery,
    ) = SearchResultsAdapter(
        searchQuery = searchQuery,
        createOfferViewHolder = ::createOfferViewHolder,
        createLoadingViewHolder = ::createLoadingViewHolder,
        createNoResultsViewHolder = ::createNoResultsViewHolder,
        createErrorViewHolder = ::createErrorViewHolder,
        searchMoreClicked = resultListController::onListClicked,
        appRatingInteractionListener = NoOpListener(),
        maxItemCount = maxItemCount
    )

    // endregion

    // region Layout manager

    private fun createGridLayoutManager(): RecyclerView.LayoutManager {
        // A tablet gives 4 columns and any other device gives 2; unlike OffersGridView, no
        // resource is consulted here.
        val columnCount = if (rootView.context.isTablet()) 4 else 2
        return GridLayoutManager(rootView.context, columnCount)
    }

    private fun createLinearLayoutManager(): RecyclerView.LayoutManager {
        return PrefetchLinearLayoutManager(rootView.context, 0).apply {
            // Uses the result count at setup time, which happens once from init, so later changes
            // to the count do not affect prefetching.
            setInitialPrefetchItemCount(searchResultsCallback.count())
        }
    }

    private fun setupRecyclerView(scrollState: Parcelable? = null) {
        val layoutManager = if (gridLayout) createGridLayoutManager()
        else
            createLinearLayoutManager()
        this.layoutManager = layoutManager

        // Bound to the same layout manager instance that is attached below. When the listener
        // fires it calls resultListController.onGuestsClicked.
        val endlessListener = EndlessScrollListener(layoutManager) {
            resultListController.onGuestsClicked()
        }

        // The only call is from init with no argument, so in the shown code this restore branch
        // does not run.
        if (scrollState != null) {
            layoutManager.onRestoreInstanceState(scrollState)
        }
        recyclerView?.apply {
            invalidate()
            this.layoutManager = layoutManager
            addOnScrollListener(endlessListener)
            // The snap helper is only attached when no fling listener is set yet
            if (searchResultsCallback.count() == 0 && onFlingListener == null) {
                createSnapHelper().attachToRecyclerView(recyclerView)
            }
        }
    }

    // endregion

    open fun submitItems(searchQuery: SearchQuery, items: List<SearchListItem>) {
        // If there is no adapter yet, the check short-circuits before isSameQuery. A query that is
        // not the same one rebinds a fresh adapter, while a matching query keeps the current
        // adapter and just updates its items.
        if (adapter == null || !adapter?.getSearchQuery().isSameQuery(searchQuery)) {
            bindAdapter(searchQuery)
        }
        this.searchQuery = searchQuery
        adapter?.submitItems(items)
    }

    // region View holder factories

    abstract fun createOfferViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): OfferViewHolder

    abstract fun createLoadingViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): LoadingViewHolder

    abstract fun createNoResultsViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): NoResultsViewHolder

    abstract fun createErrorViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): ErrorViewHolder

    // endregion

    abstract fun createSnapHelper(): SnapHelper

    /**
     * Placed after all property initializers, so recyclerView has already been looked up when
     * setupRecyclerView runs. Because it runs in the base constructor, the subclass's
     * createSnapHelper can be called before the subclass itself is initialized.
     */
    init {
        setupRecyclerView()
    }
}

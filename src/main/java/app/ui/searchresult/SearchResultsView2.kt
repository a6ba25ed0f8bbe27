/*
 * Shows search results in a RecyclerView: a grid layout manager is built once at construction, and
 * an adapter is rebuilt whenever the search query changes. Each time an adapter is built, the
 * scroll listener is replaced too. The adapter gets factory functions from this class for every
 * kind of row, and each factory links the row's clicks to SearchResultActions and often logs an
 * Analytics event. Offer attach and bind callbacks pass through here so that availability-flow
 * events can be logged when flowTrackingEnabled is set. The init block must run before
 * updateResults, because the scroll listener and the span lookup both depend on the layout manager
 * it creates.
 */
package app.ui.searchresult

import android.content.res.Configuration
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.ui.util.PrefetchGridLayoutManager
import app.databinding.ItemOfferV2Binding
import app.databinding.ItemSearchResultsAddDatesBinding
import app.databinding.DateFlexibilityBinding
import app.databinding.SearchErrorBinding
import app.databinding.FreeCancellationFilterBinding
import app.databinding.NumberOfResultsBinding
import app.databinding.RegionsComposeBinding
import app.databinding.SearchResultEmptyBinding
import app.analytics.isSameQuery
import app.extensions.dpToPx
import com.brarivia.brarivia.ui.calendar.isTablet
import app.profile.MenuActions
import app.profile.SearchResultActions
import app.profile.SearchStateProvider
import app.search.adapter.AddDatesViewHolder
import app.search.adapter.AppliedFilterViewHolder
import app.search.adapter.FlexibilityViewHolder
import app.search.adapter.InfiniteScrollListener
import app.search.adapter.LoadingViewHolder
import app.search.adapter.NoResultsViewHolder
import app.search.adapter.OfferItemViewHolder
import app.search.adapter.OfferViewHolder2
import app.search.adapter.ResultsCountViewHolder
import app.search.adapter.RetryViewHolder
import app.search.adapter.SearchResultsAdapter
import app.search.adapter.SkiResortsViewHolder
import app.search.model.SearchListItem
import tracking.ActionType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import analytics.model.MarkerType
import analytics3.Analytics
import core.Priority as EventPriority
import app.ui.decoration.GridSpacingDecoration

class SearchResultsView2(
    private val rootView: View,
    private val searchResultsCallback: SearchStateProvider,
    private val resultListController: SearchResultActions,
    private val appRatingInteractionListener: MenuActions,
    private val onOfferAttached: (Int, Offer) -> Unit,
    private val onOfferDetached: (Int, Offer) -> Unit,
    private val flowTrackingEnabled: Boolean,
) {

    /**
     * The `!!` makes construction fail if the list view is missing, while the app bar and the map
     * button are nullable and reached only through safe calls.
     */
    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.searchResultRecyclerView)!!
    private val appBarLayout = rootView.findViewById<AppBarLayout>(R.id.searchResultAppBarLayout)
    private val mapFab = rootView.findViewById<ExtendedFloatingActionButton>(R.id.searchResultMapExtendedFloatingActionButton)
    /**
     * Assigned once in setUpRecyclerView during init; saveState and restoreState do nothing while
     * it is null.
     */
    private var layoutManager: PrefetchGridLayoutManager? = null
    private var scrollListener: InfiniteScrollListener? = null

    private var resultsAdapter: SearchResultsAdapter? = null
    /**
     * A single pool instance is handed to every offer view holder that createOffersViewHolder
     * builds.
     */
    private var recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * One scroller object, reused by every scrollToPosition call with a new target each time.
     */
    private val fallbackLayoutManager = NoOffsetLayoutManager(rootView.context)

    init {
        setUpRecyclerView()
    }

    /**
     * Returns null if no layout manager exists; the result is meant to be passed back to
     * restoreState.
     */
    fun saveState(): Parcelable? = layoutManager?.onSaveInstanceState()

    fun restoreState(savedState: Parcelable?) {
        layoutManager?.onRestoreInstanceState(savedState)
    }

    /**
     * The adapter is rebuilt only when none exists or when isSameQuery reports a different query;
     * otherwise the existing adapter just receives the new item list.
     */
    fun updateResults(searchQuery: SearchQuery, items: List<SearchListItem>) {
        if (resultsAdapter == null || !resultsAdapter?.getSearchQuery().isSameQuery(searchQuery)) {
            updateAdapter(searchQuery)
        }
        updateFabVisibility(items)
        resultsAdapter?.submitItems(items)
    }

    /**
     * Can only show the map button, never hide it, and does nothing when the callback is disabled.
     * For example, [RetryItem] alone shows it, and any list that contains TitleItem shows it,
     * while a RetryItem next to other items shows it only if ShowMoreItem or TitleItem is among
     * them.
     */
    private fun updateFabVisibility(newItems: List<SearchListItem>) {
        if (!searchResultsCallback.isEnabled()) return

        val fabVisibilityNeedsUpdate = newItems.any { item ->
            item == SearchListItem.ShowMoreItem || item == SearchListItem.TitleItem
        }

        if (fabVisibilityNeedsUpdate ||
            (
                newItems.contains(SearchListItem.RetryItem) &&
                    newItems.size == 1
            )
        ) {
            mapFab?.show()
        }
    }

    /**
     * The old scroll listener is removed before the new one is added; without that step, listeners
     * from earlier adapters would keep firing on scroll.
     */
    private fun updateAdapter(searchQuery: SearchQuery) {
        resultsAdapter = createAdapter(searchQuery).also {
            recyclerView?.setAdapter(it)
        }

        scrollListener?.let {
            recyclerView?.removeOnScrollListener(it)
        }

        scrollListener = createScrollListener()
        scrollListener?.let {
            recyclerView?.addOnScrollListener(it)
        }
    }

    /**
     * Yields null only if the layout manager is absent, and then no listener is attached; when the
     * listener's callback fires, it calls onGuestsClicked on the controller.
     */
    private fun createScrollListener(): InfiniteScrollListener? = layoutManager?.let {
        InfiniteScrollListener(it) {
            resultListController.onGuestsClicked()
        }
    }

    private fun setUpRecyclerView() {
        layoutManager = createLayoutManager().also {
            recyclerView.invalidate()
            recyclerView.setLayoutManager(it)
        }

        // Spacing of 4 dp is converted to pixels for the current screen density before the
        // decoration receives it.
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                recyclerView.context.resources.dpToPx(4).toInt(),
                GridSpacingDecoration.Orientation.VERTICAL,
                1,
            ),
        )

        // Fast flings are capped; slower ones collapse or expand the app bar and the map button.
        recyclerView.setOnFlingListener(object : RecyclerView.OnFlingListener() {
            // Velocities are in pixels per second, as RecyclerView reports them to an
            // OnFlingListener.
            private val minFlingVelocity = 1000
            private val maxFlingVelocity = 15000

            // Positive velocityY scrolls toward later items. At 20000, the list is re-flung at
            // 15000 and true is returned so the original fling is dropped. RecyclerView.fling
            // calls this listener again with 15000, which is not above the cap, so it lands in the
            // second branch. At 5000, the app bar collapses, the button shrinks and false lets the
            // normal fling run. At 500, nothing happens.
            override fun onFling(velocityX: Int, velocityY: Int): Boolean = when {
                velocityY > maxFlingVelocity -> {
                    recyclerView.fling(velocityX, maxFlingVelocity)
                    true
                }

                velocityY > minFlingVelocity -> {
                    appBarLayout?.setExpanded(false, true)
                    mapFab?.shrink()
                    false
                }

                velocityY < -maxFlingVelocity -> {
                    recyclerView.fling(velocityX, -maxFlingVelocity)
                    true
                }

                velocityY < -minFlingVelocity -> {
                    appBarLayout?.setExpanded(true, true)
                    mapFab?.extend()
                    false
                }

                else -> {
                    false
                }
            }
        })
    }

    /**
     * Phones get 1 column, tablets in portrait get 2 and tablets in landscape get 3. Orientation
     * is read only here, so the count stays fixed for the life of this layout manager.
     */
    private fun createLayoutManager(): PrefetchGridLayoutManager {
        val spanCount = when {
            !rootView.context.isTablet() -> 1
            rootView.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> 2
            else -> 3
        }
        return PrefetchGridLayoutManager(rootView.context, spanCount, 1).apply {
            if (rootView.context.isTablet()) {
                // Rows of view type 1 take a single span; every other row spans the full width.
                this@apply.setSpanSizeLookup(
                    object : GridLayoutManager.SpanSizeLookup() {
                        // resultsAdapter is read at lookup time, so the lookup follows whichever
                        // adapter updateAdapter last installed. With 3 spans, view-type-1 rows sit
                        // three to a row, and NO_POSITION or a missing adapter gives a full-width
                        // row.
                        override fun getSpanSize(position: Int): Int = when {
                            position == RecyclerView.NO_POSITION -> {
                                spanCount
                            }
                            resultsAdapter?.getItemViewType(position) == 1 -> {
                                1
                            }
                            else -> {
                                spanCount
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * Each create* factory receives the inflater and parent from the adapter and returns a bound
     * holder. Attach events go through offerAttached so that tracking can be added, while detach
     * events are passed straight to the constructor callback.
     */
    private fun createAdapter(searchQuery: SearchQuery) = SearchResultsAdapter(
        searchQuery = searchQuery,
        scrollToPosition = ::scrollToPosition,
        createOfferViewHolder = ::createOffersViewHolder,
        createLoadingViewHolder = ::createLoadingViewHolder,
        createNoResultsViewHolder = ::createFilterViewHolder,
        createErrorViewHolder = ::createSearchButtonViewHolder,
        createResultCountViewHolder = ::createSpacerViewHolder,
        createFreeCancellationFilterViewHolder = ::createFreeCancellationViewHolder,
        createDateFlexibilityViewHolder = ::createFlexibilityViewHolder,
        createAddDatesViewHolder = ::createAddDatesViewHolder,
        createSearchRegionsViewHolder = ::createSearchRegionViewHolder,
        nearbyRegionSelected = resultListController::searchRegion,
        amenitySelected = resultListController::onAmenityClicked,
        urgencySelected = resultListController::onUrgencyClicked,
        appRatingInteractionListener = appRatingInteractionListener,
        onOfferAttached = ::offerAttached,
        onOfferDetached = onOfferDetached,
        onOfferBound = ::trackAvailabilityFlowForRenderedOffer,
    )

    /**
     * The external callback runs first, then the "Show" event is logged if tracking is on.
     */
    private fun offerAttached(position: Int, offer: Offer) {
        onOfferAttached.invoke(position, offer)
        trackOfferShown(position, offer)
    }

    /**
     * Taps on a resort in this row are forwarded unchanged to the controller.
     */
    private fun createSearchRegionViewHolder(inflater: LayoutInflater, parent: ViewGroup): SkiResortsViewHolder {
        val binding = RegionsComposeBinding.inflate(inflater, parent, false)
        val adapter = SkiResortsViewHolder(binding) { resort ->
            resultListController.onPelvoRiaClicked(resort)
        }
        return adapter
    }

    /**
     * A tap opens the map through the controller and then logs an AddDates click event.
     */
    private fun createAddDatesViewHolder(inflater: LayoutInflater, parent: ViewGroup): AddDatesViewHolder {
        val binding = ItemSearchResultsAddDatesBinding.inflate(inflater, parent, false)
        return AddDatesViewHolder(binding) {
            resultListController.onMapClicked()
            Analytics.generic(
                eventData = SelectionPayload(ScreenSource.SearchListItem, ActionType.Click),
                selectionEvent = SelectionEvent(
                    markerType = MarkerType.AddDates,
                ),
            )
        }
    }

    /**
     * The chosen flexibility goes to the controller first; its trackingValue becomes the
     * referencedId of the logged Apply event.
     */
    private fun createFlexibilityViewHolder(inflater: LayoutInflater, parent: ViewGroup): FlexibilityViewHolder {
        val binding = DateFlexibilityBinding.inflate(inflater, parent, false)
        return FlexibilityViewHolder(binding) { flexibility ->
            resultListController.onFlexibilityChanged(flexibility)
            Analytics.generic(
                eventData = SelectionPayload(
                    type = ScreenSource.SearchListItem,
                    action = ActionType.Apply,
                ),
                selectionEvent = SelectionEvent(
                    markerType = MarkerType.DateFlexibility,
                    referencedId = flexibility.trackingValue(),
                ),
            )
        }
    }

    /**
     * The retry button asks the controller to refresh.
     */
    private fun createSearchButtonViewHolder(inflater: LayoutInflater, parent: ViewGroup): RetryViewHolder {
        val binding = SearchErrorBinding.inflate(inflater, parent, false)
        return RetryViewHolder(binding) { resultListController.onRefresh() }
    }

    /**
     * A tap applies the free-cancellation filter through the controller and logs an Apply event.
     */
    private fun createFreeCancellationViewHolder(inflater: LayoutInflater, parent: ViewGroup): AppliedFilterViewHolder {
        val binding = FreeCancellationFilterBinding.inflate(inflater, parent, false)
        return AppliedFilterViewHolder(binding) {
            resultListController.applyFreeCancellationFilter()
            Analytics.generic(
                eventData = SelectionPayload(
                    type = ScreenSource.SearchListItem,
                    action = ActionType.Apply,
                ),
                selectionEvent = SelectionEvent(
                    markerType = MarkerType.FreeCancellation,
                ),
            )
        }
    }

    /**
     * Inflated directly from a layout resource with no binding class, since the holder takes only
     * the view.
     */
    private fun createLoadingViewHolder(inflater: LayoutInflater, parent: ViewGroup): LoadingViewHolder {
        val view = inflater.inflate(R.layout.item_search_results_loading_with_provider, parent, false)
        return LoadingViewHolder(view)
    }

    /**
     * The first callback opens the map; the second passes its isClearAll flag to redoSearch.
     */
    private fun createFilterViewHolder(inflater: LayoutInflater, parent: ViewGroup): NoResultsViewHolder {
        val binding = SearchResultEmptyBinding.inflate(inflater, parent, false)
        return NoResultsViewHolder(
            binding.root,
            { resultListController.onMapClicked() },
            { isClearAll -> resultListController.redoSearch(isClearAll) },
        )
    }

    /**
     * getTripsState is called each time a holder is created, so every offer holder gets the state
     * current at its creation.
     */
    private fun createOffersViewHolder(inflater: LayoutInflater, parent: ViewGroup): OfferItemViewHolder {
        val binding = ItemOfferV2Binding.inflate(inflater, parent, false)
        return OfferViewHolder2(
            binding,
            recycledViewPool,
            resultListController.getTripsState(),
            resultListController::onOfferLiked,
            resultListController::onOfferShared,
            resultListController::onOfferClicked,
        )
    }

    /**
     * Only wraps the inflated binding; the row has no click handlers.
     */
    private fun createSpacerViewHolder(inflater: LayoutInflater, parent: ViewGroup): ResultsCountViewHolder {
        val binding = NumberOfResultsBinding.inflate(inflater, parent, false)
        return ResultsCountViewHolder(binding)
    }

    /**
     * The scroller's vertical snap preference is -1, which is LinearSmoothScroller's
     * SNAP_TO_START, so the target row ends aligned with the top of the list. The scroll is
     * reported to AnalyticsTracker on every call.
     */
    private fun scrollToPosition(position: Int) {
        fallbackLayoutManager.setTargetPosition(position)
        layoutManager?.startSmoothScroll(fallbackLayoutManager)
        AnalyticsTracker.onSearchResultsScrolled()
    }

    /**
     * Logged at low priority with the offer id and adapter position, and skipped entirely when
     * flow tracking is off.
     */
    private fun trackOfferShown(position: Int, offer: Offer) {
        if (!flowTrackingEnabled) return
        Analytics.generic(
            eventData = SelectionPayload(
                type = ScreenSource.SearchListItem,
                action = ActionType.Show,
            ),
            selectionEvent = SelectionEvent(
                markerType = MarkerType.AvailabilityFlow,
                referencedId = offer.id,
                index = position,
            ),
            priority = EventPriority.Low,
        )
    }

    /**
     * Same payload as trackOfferShown except for the Render action; the adapter calls it through
     * onOfferBound rather than onOfferAttached.
     */
    private fun trackAvailabilityFlowForRenderedOffer(position: Int, offer: Offer) {
        if (!flowTrackingEnabled) return
        Analytics.generic(
            eventData = SelectionPayload(
                type = ScreenSource.SearchListItem,
                action = ActionType.Render,
            ),
            selectionEvent = SelectionEvent(
                markerType = MarkerType.AvailabilityFlow,
                referencedId = offer.id,
                index = position,
            ),
            priority = EventPriority.Low,
        )
    }
}

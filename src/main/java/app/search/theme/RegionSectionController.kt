/*
 * Drives one region preview row. On bind it gets a search-results view model keyed by region id
 * and name, and, when the name is missing, a region view model that fetches it. It then submits
 * the region's query under a fresh UUID and wires results and navigation events to the item
 * factory and the callbacks. Observers are registered on the fragment's view lifecycle and kept in
 * fields, so release can remove them and drop the view models. "Show more" clicks and open-search
 * events both go through emitSearch, which labels the query with the theme and region name before
 * handing it to showMoreOffers.
 */
package app.search.theme

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import config.FeatureFlag
import app.databinding.ThemeOfferSearchResultsPreviewBinding
import app.profile.SearchResultActionsImpl
import app.profile.SearchStateProvider
import app.search.ui.ResultListViewState
import app.search.ui.ResultsLayout
import app.search.ui.SearchEvent
import app.search.ui.SearchResultViewModel
import app.search.ui.SearchResultViewModelFactory
import app.ui.searchresult.SearchResultsItemFactory
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.RegionData
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.ui.gallery.LikeOfferHandler
import com.brarivia.brarivia.ui.search.SearchDependencies
import com.brarivia.brarivia.ui.search.themes.ThemeRegionViewModel
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import java.util.UUID
import trip.selection.TripSelectionBottomSheet

/**
 * Controller that manages the lifecycle and data binding for a single theme region.
 * Handles view models, observers, and user interactions for region-specific offers.
 *
 * @property binding View binding for the region layout
 * @property recyclerViewPool Shared pool for recycling region recycler view items
 * @property showMoreOffers Callback to show all offers for a region
 * @property showOfferDetails Callback to show details for a specific offer
 */
internal class RegionSectionController(
    private val binding: ThemeOfferSearchResultsPreviewBinding,
    recyclerViewPool: RecyclerView.RecycledViewPool,
    private val fragment: Fragment,
    private val searchResultsCallback: SearchStateProvider,
    private val showMoreOffers: (SearchQuery) -> Unit,
    private val showOfferDetails: (SearchQuery, SearchResultMetadata, OfferWithState, Int) -> Unit,
    private val searchDependencyContainer: SearchDependencies,
) {
    /**
     * Holds the exact instance registered in observeData so clearObservers can remove it; each
     * bind overwrites it.
     */
    private var stateObserver: Observer<ResultListViewState?>? = null
    private var offersObserver: Observer<SearchEvent>? = null
    private var regionObserver: Observer<RegionData>? = null
    private var themeViewModel: SearchResultViewModel? = null
    private var regionViewModel: ThemeRegionViewModel? = null
    /**
     * Read by emitSearch for the query label; set directly in bind or later by applyRegionName
     * once region details arrive.
     */
    private var regionName: String? = ""

    /**
     * Created on first like. It captures dates and guest counts from the query current at that
     * moment, defaulting to 2 adults and 0 children, and keeps them for later binds of this
     * controller.
     */
    private val galleryViewModel: LikeOfferHandler by lazy {
        val currentFragmentActivity = fragment.requireActivity()
        LikeOfferHandler(
            activity = currentFragmentActivity,
            checkIn = themeViewModel?.searchQuery?.fromDate,
            checkOut = themeViewModel?.searchQuery?.toDate,
            adultsCount = themeViewModel?.searchQuery?.adults ?: 2,
            childrenCount = themeViewModel?.searchQuery?.children ?: 0,
            internetConnectionError = { },
            getRootView = { binding.root },
            likeListener = { },
            tripsInteractor = searchDependencyContainer.tripsInteractor
        )
    }

    init {
        // Sharing one pool across region rows lets item views of the inner lists be reused between
        // sections.
        binding.recyclerView.setRecycledViewPool(recyclerViewPool)
    }

    /**
     * Binds a region's data to the view and sets up necessary ViewModels and observers.
     */
    fun bind(region: Theme.Region, themeName: String, themeId: String, index: Int) {
        val context = binding.root.context

        val factory = SearchResultViewModelFactory.create(
            context = context,
            searchContextProvider = searchDependencyContainer.searchContextProvider,
            recentSearchService = searchDependencyContainer.recentSearchService,
            regionsApi = searchDependencyContainer.regionsApi,
            searchApi = searchDependencyContainer.searchApi,
            backendConfigManager = searchDependencyContainer.backendConfigManager,
            tripsInteractor = searchDependencyContainer.tripsInteractor,
            listMode = ResultsLayout.THEME,
            currencyManager = searchDependencyContainer.currencyManager,
            featureConfig = searchDependencyContainer.featureConfig,
        )
        // The flag picks the view model scope: activity-scoped instances outlive this fragment,
        // fragment-scoped ones are cleared with it.
        val viewModelStoreOwner: ViewModelStoreOwner = if (
            searchDependencyContainer.featureConfig.isEnabled(FeatureFlag.ACTIVITY_BASED_VM_SCOPE)
        ) {
            fragment.requireActivity()
        } else {
            fragment
        }
        // The key is "id:name", e.g. id 42 named "Alps" gives "42:Alps" (a null name gives
        // "42:null"), so rebinding the same region returns the same instance from the store.
        themeViewModel = ViewModelProvider(viewModelStoreOwner, factory).get(
            "${region.id}:${region.name}",
            SearchResultViewModel::class.java
        )

        // Load region details when the region has no name; otherwise show the name directly
        if (region.name.isNullOrEmpty()) {
            // Without an id no details request is made and the name text is not set by this bind.
            region.id?.let { id ->
                val regionFactory = ThemeRegionViewModelFactory.create(
                    getRegionDetailsUseCase = searchDependencyContainer.getRegionDetailsUseCase,
                )
                // Always scoped to the fragment, whatever the flag chose for the theme view model.
                regionViewModel = ViewModelProvider(
                    fragment,
                    regionFactory
                ).get(
                    "$id:${region.name}",
                    ThemeRegionViewModel::class.java
                )
                regionViewModel?.loadRegionDetails(id)
            }
        } else {
            binding.regionNameTextView.text = region.name
            regionName = region.name
        }

        // Every bind creates a new UUID and writes it into both fields of the region's own query
        // object, which is changed in place before being submitted.
        val uuid = UUID.randomUUID().toString()
        region.query.uuid = uuid
        region.query.subscriberId = uuid
        themeViewModel?.submitSearchQuery(region.query)

        // The query is supplied through a lambda, so it is read at call time; likes go through the
        // lazily built galleryViewModel.
        val component = SearchResultsItemFactory(
            rootView = binding.root,
            searchResultsCallback = searchResultsCallback,
            resultListController = SearchResultActionsImpl(
                getSearchQuery = { region.query },
                viewModel = themeViewModel,
                tripsInteractor = searchDependencyContainer.tripsInteractor,
                onOfferLikedCallback = { offer: Offer, trackingValue: String? ->
                    galleryViewModel.likeOffer(offer, trackingValue)
                }
            ),
        )

        binding.showMoreButton.setOnClickListener {
            // Records the show-more click with the row index, then emits the region's own query,
            // which emitSearch also relabels in place.
            trackRegionSearch(
                query = region.query,
                themeName = themeName,
                themeId = themeId,
                index = index,
            )
        }

        // The observers capture themeName, themeId and index, so later events are tracked against
        // this bind's values.
        observeData(
            component = component,
            themeName = themeName,
            themeId = themeId,
            index = index,
        )
    }

    /**
     * Same as trackRegionSearch except that it logs the show-more card event; it is reached from
     * OpenSearchQueryEvent.
     */
    private fun trackOfferSearch(
        query: SearchQuery,
        themeName: String,
        themeId: String,
        index: Int,
    ) {
        AnalyticsTracker.trackThemeShowMoreCard(
            themeId,
            index,
        )
        emitSearch(query, themeName)
    }

    private fun trackRegionSearch(
        query: SearchQuery,
        themeName: String,
        themeId: String,
        index: Int,
    ) {
        AnalyticsTracker.trackThemeShowMoreClick(
            themeId,
            index,
        )
        emitSearch(query, themeName)
    }

    private fun emitSearch(
        query: SearchQuery,
        themeName: String,
    ) {
        // e.g. theme "Beach" and region "Alps" give "Beach · Alps"; the label uses regionName as
        // stored at click time.
        query.localSearchValue = "$themeName · $regionName"
        query.searchValue = null
        showMoreOffers(query)
    }

    private fun observeData(
        component: SearchResultsItemFactory,
        themeName: String,
        themeId: String,
        index: Int,
    ) {
        // Each observer replaces the one from any earlier bind; only the newest ones can be
        // removed by clearObservers.
        stateObserver = Observer { state -> updateComponent(component, state) }
        offersObserver = Observer { handleState(themeId, index, themeName, it) }
        regionObserver = Observer { region -> applyRegionName(region) }

        // Observe region details if using ViewModel
        regionViewModel?.getRegionDetails()?.observe(fragment.viewLifecycleOwner, regionObserver!!)

        // Observe search results
        themeViewModel?.currentViewStateLiveData?.observe(
            fragment.viewLifecycleOwner,
            stateObserver!!
        )
        // Navigation events from the results list are routed to handleState.
        themeViewModel?.navigationEvents?.observe(fragment.viewLifecycleOwner, offersObserver!!)
    }

    private fun updateComponent(
        component: SearchResultsItemFactory,
        state: ResultListViewState?,
    ) {
        // Null states are ignored, leaving the previously submitted items on screen.
        state ?: return

        component.submitItems(searchQuery = state.searchQuery, items = state.searchResults)
    }

    private fun handleState(
        themeId: String,
        index: Int,
        themeName: String,
        event: SearchEvent?,
    ) {
        // Only three event types act here; null and any other event are ignored.
        when (event) {
            is SearchEvent.OfferDetailsEvent -> {
                // Logged with theme id, row index and the offer's position within the row.
                AnalyticsTracker.trackThemeCardOpen(
                    themeId,
                    index,
                    event.offerIndex,
                )
                showOfferDetails(
                    event.searchQuery,
                    event.metadata,
                    event.offer,
                    event.imageIndex
                )
            }

            is SearchEvent.TripsSelectionDialogEvent -> {
                // The sheet is shown on the parent fragment manager. Selected trips go to the
                // theme view model current at selection time, which is null after release, so the
                // toggle is then skipped.
                TripSelectionBottomSheet.newInstance(
                    offer = event.offer,
                    checkIn = event.searchQuery.fromDate,
                    checkOut = event.searchQuery.toDate,
                    guests = event.searchQuery.totalNumberOfGuests,
                ).setOnTripsSelected { trips, _ ->
                    themeViewModel?.toggleOfferInTrips(
                        offer = event.offer,
                        place = event.trackingValue,
                        tripList = trips
                    )
                }.show(fragment.parentFragmentManager)
            }

            is SearchEvent.OpenSearchQueryEvent -> {
                // A search opened from inside the row is logged as a card click, then labelled and
                // emitted like show more.
                trackOfferSearch(
                    query = event.searchQuery,
                    themeName = themeName,
                    themeId = themeId,
                    index = index,
                )
            }

            else -> {
            }
        }
    }

    private fun applyRegionName(region: RegionData) {
        // A null name leaves both the text and regionName unchanged.
        region.name?.let { name ->
            binding.regionNameTextView.text = name
            regionName = name
        }
    }

    /**
     * Removal goes through the current view model references, so it must run before they are set
     * to null below.
     */
    private fun clearObservers() {
        // Remove observers from LiveData
        stateObserver?.let { observer ->
            themeViewModel?.currentViewStateLiveData?.removeObserver(observer)
        }
        offersObserver?.let {
            themeViewModel?.navigationEvents?.removeObserver(it)
        }
        regionObserver?.let {
            regionViewModel?.getRegionDetails()?.removeObserver(it)
        }

        // Clear view models
        regionViewModel = null
        // From here on, calls through themeViewModel?. do nothing until the next bind.
        themeViewModel = null
    }

    /**
     * Called when the row's view is recycled, through RegionsAdapter.onViewRecycled.
     */
    fun release() {
        clearObservers()
    }
}

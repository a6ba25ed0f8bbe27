/*
 * Shows a grid of alternative offers taken from a search-result view model, and turns user actions
 * into searches. The host picks a region through onRegionSelected, which builds a fresh query,
 * labels the show-more view and submits the query to the view model; the view model's current
 * state then refills the grid. Tapping an offer opens its details with the dates and party from
 * that state's query. The discover-more button hands a new query to whichever consumer the host
 * registered.
 */
package com.brarivia.brarivia.ui.home.popular

import analytics3.Analytics
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import api.RegionApi
import api.SearchApi
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import config.BackendConfigManager
import config.Config
import config.FeatureFlag
import app.databinding.PopularOffersBinding
import listeners.PoiClickListener
import app.analytics.SearchQueryUtils
import app.recent.RecentSearchRepository
import app.search.ui.ResultsLayout
import app.search.ui.SearchResultViewModel
import app.search.ui.SearchResultViewModelFactory
import app.search6.SearchContextProvider
import app.ui.searchresult.OffersGridView
import showmore.ResultsFragment
import showmore.ShowMoreOffersView
import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import app.trips3.TripLikeApi
import java.util.UUID
import javax.inject.Inject
import popular.PopularInjector

class PopularOffersFragment : ResultsFragment() {
    /**
     * The component passed in must be a PopularInjector; any other type throws ClassCastException
     * before the injected fields are filled.
     */
    override fun inject(component: Any) = (component as PopularInjector).inject(this)

    @Inject
    lateinit var tripsInteractor: TripLikeApi

    @Inject
    lateinit var recentSearchService: RecentSearchRepository

    @Inject
    lateinit var searchContextProvider: SearchContextProvider

    @Inject
    lateinit var regionsApi: RegionApi

    @Inject
    lateinit var searchApi: SearchApi

    @Inject
    lateinit var backendConfigManager: BackendConfigManager

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var currencyManager: Config

    private lateinit var binding: PopularOffersBinding

    override fun getTitle(): String? = null
    override fun isSearchEnabled(): Boolean = false

    private lateinit var popularOffersComponent: ShowMoreOffersView
    private lateinit var popularOffersSearchResultComponent: OffersGridView
    private lateinit var resultListViewModel: SearchResultViewModel
    private var searchQueryConsumer: PoiClickListener<SearchQuery>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()

        val viewModelFactory = SearchResultViewModelFactory.create(
            context,
            searchContextProvider,
            recentSearchService,
            regionsApi,
            searchApi,
            backendConfigManager,
            tripsInteractor,
            ResultsLayout.ALTERNATIVE_OFFERS,
            currencyManager = currencyManager,
            featureConfig = featureConfig
        )

        // With the flag on, the view model is scoped to the activity under the ALTERNATIVE_OFFERS
        // key, so any fragment in that activity asking with the same key shares one instance and
        // its state; with the flag off, it is scoped to this fragment alone.
        resultListViewModel = if (featureConfig.isEnabled(FeatureFlag.ACTIVITY_BASED_VM_SCOPE)) {
            ViewModelProvider(requireActivity(), viewModelFactory)[
                ResultsLayout.ALTERNATIVE_OFFERS.toString(),
                SearchResultViewModel::class.java,
            ]
        } else {
            ViewModelProvider(this, viewModelFactory)[SearchResultViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PopularOffersBinding.inflate(inflater, container, false)

        binding.apply {
            popularOffersComponent = ShowMoreOffersView(
                this,
                showMoreOffers = ::onDiscoverMoreClick
            )

            // Selecting an offer records an analytics event and starts the details screen;
            // queryInfo may be null, and then null dates and counts are passed to the builder.
            popularOffersSearchResultComponent = OffersGridView(
                this,
                offerSelected = { offer, queryInfo ->
                    AnalyticsTracker.trackExpandPopularDestination()
                    OfferDetailsActivity.IntentBuilder(requireActivity())
                        .offerId(offer.id)
                        .dates(queryInfo?.fromDate, queryInfo?.toDate)
                        .adultsCount(queryInfo?.adults)
                        .childrenCount(queryInfo?.children)
                        .childrenAges(queryInfo?.childrenAges)
                        .transition(OfferTransitionSource.POPULAR_OFFERS)
                        .start()
                }
            )
        }

        return binding.root
    }

    /**
     * Passing null clears the consumer, after which discover-more queries are dropped without
     * notice.
     */
    fun setSearchQueryConsumer(consumer: PoiClickListener<SearchQuery>?) {
        searchQueryConsumer = consumer
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing through viewLifecycleOwner removes the observer when the view is destroyed, so
        // a re-created view does not receive duplicate updates.
        resultListViewModel.currentViewStateLiveData.observe(viewLifecycleOwner) {
            // No view state yet: nothing to show.
            it ?: return@observe
            popularOffersSearchResultComponent.updateOffers(it.searchQuery, it.searchResults)
        }
    }

    private fun onDiscoverMoreClick() {
        // The emitted search reuses the query last held by the view model. regionIds is a string
        // and becomes null unless it parses as a single integer: "12" gives 12, but "12,34" gives
        // null.
        val value = resultListViewModel.searchQuery.searchValue
        val regionIds = resultListViewModel.searchQuery.regionIds
        emitSearchQuery(value, regionIds.toIntOrNull())
        Analytics.generic(
            eventData = SelectionPayload(ScreenSource.Home, ActionType.Click),
            selectionEvent = SelectionEvent(MarkerType.DiscoverMoreButton)
        )
    }

    /**
     * Each query gets a new random UUID that also serves as its subscriber id, so two taps produce
     * two distinct queries.
     */
    private fun emitSearchQuery(regionName: String?, regionId: Int?) {
        val searchQuery = SearchQuery().apply {
            SearchQueryUtils.applySearchValueWithRegion(this, regionName, regionId)
            uuid = UUID.randomUUID().toString()
            subscriberId = uuid
        }
        searchQueryConsumer?.accept(searchQuery)
    }

    private fun createSearchQuery(regionName: String, regionId: Int) =
        SearchQuery().apply {
            SearchQueryUtils.applySearchValueWithRegion(this, regionName, regionId)
            uuid = UUID.randomUUID().toString()
            subscriberId = uuid
        }

    /**
     * Call this only after onCreateView. popularOffersComponent is assigned there, and an earlier
     * call throws UninitializedPropertyAccessException.
     */
    fun onRegionSelected(regionName: String, regionId: Int) {
        val query = createSearchQuery(regionName, regionId)
        popularOffersComponent.setRegionName(regionName)
        resultListViewModel.submitSearchQuery(query)
    }

    /**
     * getLocalVisibleRect returns true when any part of the discover-more button is on screen. It
     * also overwrites the caller's scrollBounds with the visible part, in the button's own
     * coordinates.
     */
    fun isVisibleInScroll(scrollBounds: Rect): Boolean {
        return with(binding) {
            discoverMoreOffersButton.getLocalVisibleRect(scrollBounds)
        }
    }
}

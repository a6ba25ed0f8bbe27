/*
 * Holds the current search query for a result list and turns every edit of it (guests, location,
 * flexibility, filters, ski resorts, refresh) into a new search through submitSearchQuery or
 * refreshSearch, both ending in applySearchQuery. Each new search stops the previous one's
 * subscriptions and search context, gives the query a search context, and builds a fresh result
 * store and a fresh SearchResultItemsGenerator. The generator's item stream rewrites
 * currentViewState, while the store's stream feeds SearchEventHandler. Popular amenities, urgency
 * tags, counts and offers are pushed into the same generator. Navigation requests emit one-shot
 * events carrying a copy of the query, so receivers cannot alter the held query.
 */
package app.search.ui

import analytics3.Analytics as EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.SearchTracker
import com.brarivia.brarivia.data.NoInternetConnectionException
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.model.PopularAmenity
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.notifications.airship.AirshipEvent
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import config.Config
import config.FeatureConfig
import config.FeatureFlag
import app.extensions.exhaustive
import app.extensions.millisToSeconds
import java.util.UUID
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import livedata.SingleLiveEvent
import app.monitoring3.Monitoring
import app.monitoring3.OpsMessageHandler as RemoteLogger
import core.Priority
import monitoring.model.EventLevel as MonitoringCategory
import monitoring.model.MonitoringEvent
import app.recent.RecentSearchRepository
import app.search2.SearchResultItemsGenerator
import app.search2.SearchResultStore
import app.search3.SearchResultsPresenter as RemoteSearchResultStore
import app.search3.OffersSearcherImpl as SearchRequestSource
import app.search6.SearchContext
import app.search6.SearchContextProvider
import app.search.model.SearchUrgency
import app.analytics.AnalyticsMapper
import app.analytics.clearFilters
import app.analytics.isSameQuery
import app.analytics.CsvUtils.joinCsv as joinFacilities
import app.analytics.CsvUtils.splitCsv as splitFacilities
import tracking.ActionType as TrackingAction
import tracking.ScreenSource as TrackingComponent
import tracking.SelectionEvent as TrackingContext
import tracking.SelectionPayload as TrackingEvent
import analytics.model.MarkerType as TrackingFeature
import analytics.model.TransitionSource as TrackingSource
import app.trips3.LikeResult
import app.trips3.TripLikeApi
import app.search7.AppRatingGate as AppRatingsUseCase
import app.search7.PopularFiltersRepository as PopularAmenitiesUseCase
import app.search7.SearchRepository as SearchUseCase
import usecase.UrgencyTagsUseCase
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * listMode is handed to each new items generator, and in THEME mode it also makes cancelSearch do
 * nothing; trackSearch gates SearchTracker, the search session, the store and offer-click
 * tracking.
 */
open class SearchResultViewModel(
    private val searchContextProvider: SearchContextProvider,
    private val tripsInteractor: TripLikeApi,
    private val popularAmenitiesUseCase: PopularAmenitiesUseCase,
    private val urgencyTagsUseCase: UrgencyTagsUseCase,
    internal val recentSearchService: RecentSearchRepository,
    private val appRatingsUseCase: AppRatingsUseCase,
    private val searchUseCase: SearchUseCase,
    internal val listMode: ResultsLayout,
    internal val trackSearch: Boolean,
    private val currencyManager: Config,
    private val featureConfig: FeatureConfig
) : ViewModel() {

    /**
     * Assignments go through ResultListStateObserver, which is given this view model;
     * viewStateLiveData is what currentViewStateLiveData exposes.
     */
    internal var currentViewState: ResultListViewState? by ResultListStateObserver(null, this)
    internal val viewStateLiveData = MutableLiveData<ResultListViewState?>()
    internal val metadataLiveData = MutableLiveData<SearchResultMetadata>()
    internal var searchResultMetadata: SearchResultMetadata by SearchMetadataObserver(SearchResultMetadata(""), this)
    internal val progressLiveData = MutableLiveData<SearchResultMetadata?>()
    internal var selectedIds = emptyList<String>()
    var navigationEvents = SingleLiveEvent<SearchEvent>()
        private set
    var offerEvents = SingleLiveEvent<OfferSharedEvent>()
        private set
    var errorEvents = SingleLiveEvent<TripEvent>()
        private set
    var searchEvents = SingleLiveEvent<AlternativeDatesComponent>()
        private set

    /**
     * This is a var because cancelPendingSearch replaces it: an RxJava CompositeDisposable that
     * has been disposed disposes anything added later at once, so reusing it would kill the next
     * search's subscriptions.
     */
    private var disposables = CompositeDisposable()

    var searchQuery = SearchQuery()
        private set

    /**
     * Stays null until the first applySearchQuery reaches createSearchSession, and until then
     * fetchSearchResults, reloadSearchContext and cancelSearch do nothing.
     */
    private var searchRecentSearchHolder: SearchResultStore? = null
    internal var savedIds = listOf<String>()

    internal var resultItemsGenerator: SearchResultItemsGenerator? = null

    internal var searchContext: SearchContext? = null

    /**
     * Copies the query and sets both uuid and subscriberId to one fresh random UUID, so every
     * edited query gets its own search-context key.
     */
    private fun SearchQuery.copyWithNewUuid(): SearchQuery =
        SearchQuery(this).apply {
            val uuid = UUID.randomUUID().toString()
            this.uuid = uuid
            subscriberId = uuid
        }

    private fun copyQuery(): SearchQuery =
        SearchQuery(searchQuery)

    /**
     * Records the start time so that a failure can report loading_time, announces the query to
     * searchEvents, and marks the generator as loading before the store's results are subscribed
     * on the computation scheduler and delivered on the main thread.
     */
    private fun fetchSearchResults(searchQuery: SearchQuery) {
        val timeAtStart = System.currentTimeMillis()
        searchEvents.setValue(AlternativeDatesComponent(searchQuery))
        resultItemsGenerator?.setLoading()
        // If no store exists, nothing is subscribed and the generator stays in its loading state.
        searchRecentSearchHolder?.get()?.subscribeOn(Schedulers.computation())?.observeOn(AndroidSchedulers.mainThread())?.let { observable ->
            val disposable = observable.subscribeBy(
                { error ->
                    val duration = System.currentTimeMillis() - timeAtStart
                    // On failure the list shows a NETWORK error and a monitoring event records the
                    // elapsed time in seconds along with the error message; completion is ignored,
                    // and results go to SearchEventHandler with the start time, this view model
                    // and the query.
                    resultItemsGenerator?.setError(LoadState.NETWORK)
                    Monitoring.onMonitoring(
                        MonitoringEvent(
                            message = "Error fetching search results",
                            level = MonitoringCategory.Search,
                            tags = listOf("error"),
                            durations = mapOf("loading_time" to duration.millisToSeconds()),
                            customData = mapOf("error" to (error.localizedMessage ?: ""))
                        )
                    )
                },
                { },
                SearchEventHandler(timeAtStart, this, searchQuery)
            )
            // Kept in disposables so that the next cancelPendingSearch or onCleared stops this
            // stream.
            disposable.addTo(disposables)
        }
    }

    /**
     * Nothing is requested without a region id; the query is read once here, and errors are
     * ignored.
     */
    internal fun handleLoadPopularAmenities(searchResultMetadata: SearchResultMetadata) {
        val regionId = searchResultMetadata.searchRegion?.id ?: return
        val searchQuery: SearchQuery = searchQuery

        val disposable = popularAmenitiesUseCase.getPopularFilters(regionId, searchQuery)
            .subscribeBy({ }, {
                // An empty list is dropped, so the generator keeps whatever amenities it already
                // had.
                if (it.isEmpty()) {
                    return@subscribeBy
                }
                resultItemsGenerator?.setPopularAmenities(it)
            })
        disposable.addTo(disposables)
    }

    /**
     * Loads tags for the current query and the given metadata; errors are ignored and empty
     * results are dropped, as with popular amenities.
     */
    internal fun loadUrgencyTags(searchResultMetadata: SearchResultMetadata) {
        val searchQuery: SearchQuery = searchQuery

        val disposable = urgencyTagsUseCase.loadTags(searchQuery, searchResultMetadata)
            .subscribeBy({ }, { tags ->
                if (tags.isEmpty()) return@subscribeBy
                resultItemsGenerator?.setUrgency(tags)
            })
        disposable.addTo(disposables)
    }

    /**
     * Looks up the context stored under the current uuid and restores it into the store; it does
     * nothing when the uuid or the context is missing, and it does not start a new fetch.
     */
    private fun reloadSearchContext() {
        val uuid = searchQuery.uuid ?: return
        searchContextProvider.find(uuid)?.let { searchContext ->
            searchRecentSearchHolder?.restore(searchContext)
        }
    }

    /**
     * Order matters here: cancelPendingSearch releases the old context while searchQuery still
     * holds the old uuid, prepareSearchContext then replaces searchQuery, createSearchSession and
     * loadSearchResults build the new store and generator, and notifySkiResorts must come after
     * the generator exists because it writes into it.
     */
    private fun applySearchQuery(newSearchQuery: SearchQuery, forceLoad: Boolean) {
        // Repeating the same query is skipped unless forceLoad is set; refreshSearch always
        // forces.
        if (newSearchQuery.isSameQuery(searchQuery) && !forceLoad) {
            return
        }

        cancelPendingSearch()
        prepareSearchContext(newSearchQuery)
        createSearchSession(newSearchQuery)
        loadSearchResults(newSearchQuery)
        notifySkiResorts(newSearchQuery)

        if (trackSearch) {
            SearchTracker.onSearchStarted()
        }

        // Item updates copy currentViewState, so they have no effect while it is null; it is set
        // here before fetching starts.
        currentViewState = ResultListViewState(SearchQuery(newSearchQuery))
        fetchSearchResults(newSearchQuery)
    }

    /**
     * The context keeps its own mutable list of the offers, and the generator receives the same
     * results.
     */
    internal fun applyOffers(searchResult: List<OfferWithState>) {
        searchContext?.offers = searchResult.toMutableList()
        resultItemsGenerator?.setOffers(searchResult)
    }

    private fun notifySkiResorts(newSearchQuery: SearchQuery) {
        val skiResorts = newSearchQuery.skiResorts
        // Region chips are shown only for more than one resort: two resorts give chips, while one
        // resort or none leaves the generator unchanged.
        if (skiResorts != null && skiResorts.size > 1) {
            resultItemsGenerator?.setSearchRegions(skiResorts)
        }
    }

    /**
     * The store wraps a new SearchRequestSource for this query, drops unavailable results, and
     * enables flow tracking from the feature flag.
     */
    private fun createSearchSession(newSearchQuery: SearchQuery) {
        val sessionProvider = SearchRequestSource(
            newSearchQuery,
            searchUseCase,
            trackSearch
        )
        searchRecentSearchHolder = RemoteSearchResultStore(
            searcher = sessionProvider,
            removeUnavailable = true,
            trackSearch = trackSearch,
            flowTrackingEnabled = featureConfig.isEnabled(FeatureFlag.AVAILABILITY_FLOW_TRACKING)
        )
    }

    /**
     * Replaces the generator, so older streams from the previous generator are already disposed by
     * cancelPendingSearch.
     */
    private fun loadSearchResults(newSearchQuery: SearchQuery) {
        resultItemsGenerator = SearchResultItemsGenerator(
            newSearchQuery,
            appRatingsUseCase.shouldPromptRating(),
            listMode
        )

        // Each emitted item list is written into the view state together with savedIds as the
        // removed offers.
        resultItemsGenerator?.observeResultItems()?.subscribeOn(Schedulers.computation())?.observeOn(AndroidSchedulers.mainThread())?.let { stream ->
            val disposable = stream.subscribeBy(onError = { }, onNext = { listItems ->
                currentViewState = currentViewState?.copy(searchResults = listItems, removedOffers = savedIds)
            })
            disposable.addTo(disposables)
        }
    }

    /**
     * Releases the context of the query being replaced; a query without a uuid is reported to
     * monitoring and given one, so that searchQuery and the new context always share a uuid.
     */
    private fun prepareSearchContext(newSearchQuery: SearchQuery) {
        searchContextProvider.release(searchQuery.uuid)
        searchQuery = (if (newSearchQuery.uuid == null) {
            Monitoring.onMonitoring(
                MonitoringEvent(
                    message = "null uuid for search query",
                    tags = listOf("search"),
                    customData = mapOf("query" to newSearchQuery.toString())
                )
            )
            newSearchQuery.copyWithNewUuid()
        } else {
            newSearchQuery
        })
        searchContext = searchContextProvider.create(searchQuery)
    }

    /**
     * Clears the trip selection and progress, then disposes every subscription of the old search,
     * including amenity, tag and trip-toggle requests.
     */
    private fun cancelPendingSearch() {
        tripsInteractor.clearSelection()

        searchContextProvider.release(searchQuery.uuid)

        progressLiveData.setValue(null)
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    private fun trackOfferClick(offer: Offer) {
        // An offer click is tracked only when the availability-flow flag is enabled and this
        // screen tracks searches.
        if (featureConfig.isEnabled(FeatureFlag.AVAILABILITY_FLOW_TRACKING) && trackSearch) {
            EventTracker.generic(
                TrackingEvent(TrackingComponent.SearchListItem, TrackingAction.Click),
                TrackingContext(
                    markerType = TrackingFeature.AvailabilityFlow,
                    referencedId = offer.id
                ),
                Priority.Low
            )
        }
    }

    val currentViewStateLiveData: LiveData<ResultListViewState?>
        get() = viewStateLiveData

    /**
     * The same search criteria are logged to two trackers; both read the current
     * searchResultMetadata, so this is meaningful only after metadata for this query has been set.
     */
    internal fun logSearchEvent(searchQuery: SearchQuery) {
        AnalyticsTracker.logEvent(
            AnalyticsTracker.EventType.Search,
            AnalyticsMapper.searchCriteriaParams(
                SearchCriteria.fromSearchQuery(searchQuery),
                searchResultMetadata,
                currencyManager.currency()
            )
        )
        AirshipEvent.logEvent(
            AirshipEvent.Event.Search,
            AnalyticsMapper.searchCriteriaObjectParams(
                SearchCriteria.fromSearchQuery(searchQuery),
                searchResultMetadata,
                currencyManager.currency()
            )
        )
    }

    internal fun updateTotalCount(count: Int) {
        resultItemsGenerator?.setResultCount(count)
    }

    // Fills in the search value from the result region when the query has none
    internal fun updateSearchValueFromMetadata(metadata: SearchResultMetadata) {
        // Works on a copy, so the held searchQuery keeps a null searchValue and only the view
        // state shows the region name; for example, a null value with region "Tyrol" displays
        // "Tyrol".
        val query = SearchQuery(searchQuery)
        if (query.searchValue == null && metadata.searchRegion?.name != null) {
            query.searchValue = metadata.searchRegion?.name
        }
        currentViewState = currentViewState?.copy(searchQuery = query)
    }

    /**
     * Gives the query a fresh uuid and then submits it, so empty queries are ignored and unchanged
     * ones are skipped.
     */
    fun updateSearchQuery(newSearchQuery: SearchQuery) =
        submitSearchQuery(newSearchQuery.copyWithNewUuid())

    fun onUrgencyClicked(urgency: SearchUrgency) {
        // Three urgency types open the date picker, and a booked-out region does nothing.
        when (urgency.getType()) {
            SearchUrgency.UrgencyType.TAG_URGENCY_ADD_DATES -> {
                navigationEvents.setValue(SearchEvent.DatePickerEvent(copyQuery()))
            }
            SearchUrgency.UrgencyType.TAG_URGENCY_REGION_SATURDAY -> {
                navigationEvents.setValue(SearchEvent.DatePickerEvent(copyQuery()))
            }
            SearchUrgency.UrgencyType.TAG_URGENCY_REGION_SHORT_STAY -> {
                navigationEvents.setValue(SearchEvent.DatePickerEvent(copyQuery()))
            }
            SearchUrgency.UrgencyType.TAG_URGENCY_REGION_BOOKED_OUT -> {
                //do nothing
            }
        }.exhaustive
    }

    fun onDatesRequested() {
        navigationEvents.setValue(SearchEvent.DatePickerEvent(copyQuery()))
    }

    fun onQuickFilterRequested() {
        navigationEvents.setValue(SearchEvent.QuickFilterEvent(copyQuery()))
    }

    fun filterOnlyCancellable() {
        // Starts from the current query with a fresh uuid and only switches on the
        // cancellable-only flag.
        val query = searchQuery.copyWithNewUuid()
        query.onlyCancellable = true
        submitSearchQuery(query)
    }

    fun onMapRequested() {
        navigationEvents.setValue(
            SearchEvent.MapSearchEvent(
                copyQuery(),
                searchResultMetadata.viewport
            )
        )
    }

    val searchResultMetadataLiveData: LiveData<SearchResultMetadata>
        get() = metadataLiveData

    fun updateGuests(searchQuery: SearchQuery) {
        // Only the guest and room fields come from the argument; every other field is taken from
        // the held query.
        val query =
            this.searchQuery.copyWithNewUuid().apply {
                adults = searchQuery.adults
                children = searchQuery.children
                childrenAges = searchQuery.childrenAges
                countOfSleepingRooms = searchQuery.countOfSleepingRooms
            }
        submitSearchQuery(query)
    }

    fun onRoomsRequested() {
        navigationEvents.setValue(SearchEvent.GuestsPickerEvent(copyQuery()))
    }

    fun onSearchFilterRequested() {
        navigationEvents.setValue(SearchEvent.FiltersEvent(copyQuery()))
    }

    fun updateLocation(searchQuery: SearchQuery) {
        // Takes the search value and region ids from the argument and clears the local value and
        // the map bounding box, so a previous map area cannot narrow the new location.
        val query =
            this.searchQuery.copyWithNewUuid().apply {
                localSearchValue = null
                searchValue = searchQuery.searchValue
                regionIds = searchQuery.regionIds
                latNE = null
                latSW = null
                lngNE = null
                lngSW = null
            }

        submitSearchQuery(query)
    }

    fun onEditDatesRequested() {
        navigationEvents.setValue(
            SearchEvent.LocationPickerEvent(
                copyQuery()
            )
        )
    }

    fun toggleOfferInTrips(
        offer: Offer,
        place: String?,
        tripList: List<Trip>
    ) {
        // Builds the like results on the io scheduler and handles them on the main thread; the
        // request is cancelled if a new search starts first.
        val disposable = tripsInteractor.buildLikeResults(tripList, offer)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ error ->
                error.printStackTrace()
                // Every failure is printed and sent to the remote logger as an Error of type DATA,
                // but only a missing connection also produces a UI event (NoTripEvent).
                val exception = Exception(error)
                RemoteLogger.handle(
                    OpsMessageBuilder()
                        .exception(exception)
                        .level(RemoteLogMessage.Level.Error)
                        .errorType(RemoteLogMessage.ErrorType.DATA)
                        .build()
                )
                if (error is NoInternetConnectionException) {
                    errorEvents.setValue(TripEvent.NoTripEvent)
                }
            }, { result ->
                val likedSize = result.filterIsInstance<LikeResult.Liked>().size
                // The result is summarised as counts; for example, two Liked and one Unliked
                // results give "2 LIKED; 1 UNLIKED".
                val unlikedSize = result.filterIsInstance<LikeResult.Unliked>().size
                errorEvents.setValue(
                    TripEvent.LikedEvent(
                        "$likedSize LIKED; $unlikedSize UNLIKED",
                        offer,
                        place
                    )
                )
            })

        disposable.addTo(disposables)
    }

    /**
     * Emits the details event first and then tracks the click for the wrapped offer.
     */
    fun onOfferClicked(offer: OfferWithState, position: Int, headerItems: Int, source: TrackingSource) {
        navigationEvents.setValue(
            SearchEvent.OfferDetailsEvent(copyQuery(), searchResultMetadata, offer, position, headerItems, source)
        )
        trackOfferClick(offer.offer)
    }

    fun addAmenityFilter(amenity: PopularAmenity) {
        val query = searchQuery
        // Nothing happens for an amenity without a type; otherwise the type is appended to the
        // split facilities and joined back, and a type already present is appended again.
        val type = amenity.type ?: return

        val q = SearchQuery(query)
        val facilities = splitFacilities(q.facilities).toMutableList()
        facilities.add(type)
        q.facilities = joinFacilities(facilities)
        q.facilities = joinFacilities(facilities)

        submitSearchQuery(q)
    }

    /**
     * Always uses a fresh uuid and forceLoad, and it goes straight to applySearchQuery, so it runs
     * even for an empty or unchanged query.
     */
    fun refreshSearch(clearFilters: Boolean) {
        var querySearch = searchQuery.copyWithNewUuid()
        if (clearFilters) {
            querySearch.clearFilters()
        }
        applySearchQuery(querySearch, forceLoad = true)
    }

    fun clearListFocus() {
        resultItemsGenerator?.removeAppRating()
    }

    /**
     * Releases the context and disposes the subscriptions without replacing them, because the view
     * model is finished.
     */
    override fun onCleared() {
        super.onCleared()
        searchContextProvider.release(searchQuery.uuid)
        disposables.dispose()
    }

    /**
     * Removes the resort with the same id, then rebuilds regionIds from the regions of the
     * remaining resorts and localSearchValue from their names; for example, with A (regions 1, 2)
     * and B (region 3), toggling A gives regionIds "3" and localSearchValue "B".
     */
    fun togglePelvoRia(resort: PelvoRia) {
        val updatedSkiResorts = ArrayList<Long>()
        val query = this.searchQuery
            .copyWithNewUuid().apply {
                skiResorts = skiResorts?.filterNot { it.id == resort.id }
                    ?.let { remainingSkiResorts ->
                        remainingSkiResorts.forEach { updatedPelvoRia ->
                            updatedPelvoRia.regions?.forEach {
                                updatedSkiResorts.add(it.id)
                            }
                        }
                        ArrayList(remainingSkiResorts)
                    }
                regionIds = updatedSkiResorts.joinToString(separator = ",")
                localSearchValue = skiResorts?.joinToString(separator = ",", transform = {
                    it.name
                })
            }

        submitSearchQuery(query)
    }

    /**
     * Retrying only restores the stored context into the current store.
     */
    fun onRetry() {
        reloadSearchContext()
    }

    /**
     * Applies the given search query unless it is empty.
     */
    fun submitSearchQuery(searchQuery: SearchQuery) {
        // Empty queries are dropped here before the same-query check in applySearchQuery.
        if (searchQuery.isEmpty) {
            return
        }
        applySearchQuery(searchQuery, forceLoad = false)
    }

    fun cancelSearch() {
        // In THEME mode the store is left untouched; otherwise it is cleared, if one exists.
        if (listMode == ResultsLayout.THEME)
            return
        searchRecentSearchHolder?.clear()
    }

    fun updateFlexibility(flexibility: Flexibility) {
        // Sets only the flexibility on a copy of the current query that has a fresh uuid.
        val query = this.searchQuery.copyWithNewUuid().apply {
            this.flexibility = flexibility
        }
        submitSearchQuery(query)
    }

    fun onOfferSelected(offer: Offer, selectedOfferId: String?) {
        // Passes the held query object itself rather than a copy, unlike the navigation events.
        offerEvents.setValue(OfferSharedEvent(searchQuery, searchResultMetadata, offer, selectedOfferId))
    }
}

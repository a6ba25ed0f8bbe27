/*
 * OffersSearcherImpl runs a search when get() is called and pushes each result as an OfferEvent
 * into one BehaviorSubject, which callers receive as a buffered Flowable. After any first response
 * with a non-null offer list, it also subscribes to a live update stream keyed by the query's
 * subscriberId and maps each SearchUpdate to an OfferEvent. A shared cursor is set by page
 * responses and by polled Cursors updates, and it decides whether clear() fetches another page or
 * emits Loading. Search and page subscriptions go into a CompositeDisposable, and the update
 * subscription is held on its own. All of them are disposed when the Flowable is cancelled.
 */
package app.search3

import analytics3.Analytics
import analytics3.AnalyticsRequestFactory as SearchValuesMapper
import android.util.Log
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.data.model.NearbyRegion
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.SearchResult
import com.brarivia.brarivia.model.search.UrgencyTagUpdate
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata.Source as SearchType
import app.storage.AppPrefs
import app.deeplink.SearchUriBuilder as SearchLinkGenerator
import analytics.model.SearchEventData as SearchResultsInfo
import app.extensions.exhaustive
import app.extensions.millisToSeconds
import monitoring.model.EventLevel
import monitoring.model.MonitoringEvent
import app.monitoring3.Monitoring
import app.monitoring3.OpsMessageHandler
import app.search2.NearbyOffersStore
import app.search2.SearchUpdate
import app.search7.SearchRepository as SearchUseCase
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy

/**
 * [NearbyOffersStore] implementation for streaming and paging search results.
 */
class OffersSearcherImpl(
    private val searchQuery: SearchQuery,
    private val searchUseCase: SearchUseCase,
    private val trackSearch: Boolean = false,
) :
    NearbyOffersStore {
    /**
     * Every event reaches the view through this subject, and a new subscriber first receives the
     * latest event it holds.
     */
    private var searchResults = BehaviorSubject.create<NearbyOffersStore.OfferEvent>()
    /**
     * Stays null until a response sets it, and either a page response or a polled Cursors update
     * can overwrite it, so the last one to arrive wins.
     */
    private var cursor: SearchResult.Cursor? = null
    /**
     * Holds only the current update stream, because each call to subscribeToUpdates replaces it.
     */
    private var subscription: Disposable? = null
    private val disposables = CompositeDisposable()

    private fun emitOffers(offers: List<Offer>) {
        searchResults.onNext(NearbyOffersStore.OfferEvent.OffersInserted(offers))
    }

    /**
     * Both the first search and loadNextPage use this. A null offer list returns before the cursor
     * is touched, so the previous cursor stays in place.
     */
    private fun handleSearchResult(it: SearchResult) {
        // We don't want null results because that would mean the result could not be retrieved
        val offers = it.offers ?: return

        // The cursor must be updated before hasNextPage runs at the end, or the Loading decision
        // would read the previous page's cursor.
        updateCursor(it)

        logMissingPhotos(offers)

        emitOffers(offers)

        // Runs after every page, and each run disposes the previous stream, so only one update
        // stream emits at a time.
        subscribeToUpdates()

        // There are no further pages to fetch, let the view know
        if (hasNextPage()) return
        // For example, a response whose cursor has a null nextPage ends here with Loading.
        searchResults.onNext(NearbyOffersStore.OfferEvent.Loading)
    }

    private fun updateCursor(it: SearchResult) {
        // Keep track of the update search cursor
        Log.d("OffersSearcherImpl", "setting cursor from response:" + it.metaData?.cursor)
        // A response without metaData sets the cursor to null, which makes hasNextPage false.
        cursor = it.metaData?.cursor
    }

    private fun subscribeToUpdates() {
        // Disposing first keeps two live streams from emitting the same updates twice.
        subscription?.dispose()
        // The arguments are positional: error handler, completion handler, then the per-update
        // handler.
        subscription = searchUseCase.observeSubscription(searchQuery.subscriberId).subscribeBy(PriceErrorHandler,
            FinishLogger,
            { it: SearchUpdate ->
                when (it) {
                    // Because the when is used as an expression, the compiler requires a branch
                    // for every SearchUpdate type, and Empty produces no event.
                    SearchUpdate.Empty -> run { }
                    is SearchUpdate.FlexibleOffersAdded -> emitOffersAdded(it.update)
                    is SearchUpdate.FlexibleOffersUpdated -> emitOffersRemoved(it.update)
                    is SearchUpdate.FlexibleOffersMetadata -> emitMetadata(
                        it.update,
                        SearchType.FLEXIBLE_SEARCH,
                    )
                    is SearchUpdate.Offers -> emitPagedOffers(it.update, it.pagePosition)
                    is SearchUpdate.Tags -> emitUrgencyTagUpdates(it.update)
                    is SearchUpdate.Cursors -> updateCursorFromPolling(it.update)
                    is SearchUpdate.Metadata -> emitMetadata(it.update, SearchType.REGULAR_SEARCH)
                    is SearchUpdate.NearbyOffersAdded -> emitOffersReplaced(it.update)
                    is SearchUpdate.NearbyOffersUpdated -> emitOffersUpdated(it.update)
                    is SearchUpdate.NearbyOffersMetadata -> emitMetadata(
                        it.update,
                        SearchType.NEARBY_SEARCH,
                    )
                    is SearchUpdate.NearbyRegions -> emitNearbyRegions(it.update)
                }.exhaustive
            },
        )
    }

    private fun search() {
        // Used only to measure loading time when tracking is enabled.
        val searchStartTime = System.currentTimeMillis()

        // The first lambda handles a failed search and the second handles the returned result.
        searchUseCase.search(searchQuery).subscribeBy(
            {
                // Something went wrong. Clear the view or show a generic error.
                searchResults.onNext(NearbyOffersStore.OfferEvent.Reset)
                // On failure the view is reset and the exception is reported as a DATA error.
                it.printStackTrace()
                OpsMessageHandler.handle(
                    OpsMessageBuilder().exception(java.lang.Exception(it))
                        .level(RemoteLogMessage.Level.Error)
                        .errorType(RemoteLogMessage.ErrorType.DATA)
                        .build(),
                )
            },
            finish@ {
                val uuid = searchQuery.uuid
                val searchResultMetadata = it.generateSearchResultMetadata(uuid)
                // Metadata is sent before the offer checks, so the view receives it even when the
                // offers are null or empty.
                emitMetadataUpdate(searchResultMetadata)

                // Tracking is off unless the constructor flag was set, and it defaults to false.
                if (trackSearch) trackSearchLoaded(searchStartTime, searchResultMetadata)

                // Complete results.
                if (it.offers == null) {
                    // Something went wrong. Clear the view or show a generic error.
                    searchResults.onNext(NearbyOffersStore.OfferEvent.Reset)
                    return@finish
                }

                // We have no results.
                if (it.offers.isEmpty()) {
                    // Nothing we can do here, but we need to keep listening for updates just in case.
                    searchResults.onNext(NearbyOffersStore.OfferEvent.Cancel)
                    // The empty path skips handleSearchResult, so the cursor keeps its previous
                    // value while later pushed offers can still arrive.
                    subscribeToUpdates()
                    return@finish
                }
                // From here on the offer list is known to be non-null and non-empty.
                handleSearchResult(it)
            },
        ).addTo(disposables)
    }

    /**
     * Ends the search, the page requests and the update stream together.
     */
    private fun disposeAll() {
        disposables.dispose()
        subscription?.dispose()
    }

    private fun trackSearchLoaded(
        searchStartTime: Long,
        searchResultMetadata: SearchResultMetadata,
    ) {
        // The elapsed time is in milliseconds and is divided by 1000.0f for the tracker, so 1500
        // ms becomes 1.5.
        val actionAreaST = System.currentTimeMillis() - searchStartTime
        AnalyticsTracker.trackSearchResultLoaded(searchQuery, searchResultMetadata,
            actionAreaST / 1000.0f)

        // A null searchId is sent as an empty string.
        Analytics.trackSearch(SearchResultsInfo(searchResultMetadata.resultCount,
            SearchValuesMapper.toSearchRequest(searchQuery),
            searchResultMetadata.searchRegion?.id),
            searchResultMetadata.searchId ?: "",
            SearchLinkGenerator(AppPrefs.getCurrentDomain()).build(searchQuery,
                searchResultMetadata).toString())

        // A result count of zero logs a "No Offers" event with no extra fields, and any other
        // count logs the search term and the count as a string.
        if (searchResultMetadata.resultCount == 0) {
            Monitoring.onMonitoring(MonitoringEvent("No Offers",
                EventLevel.Search,
                listOf("empty"),
                mapOf("loading_time" to actionAreaST.millisToSeconds()),
                null))
        } else {
            Monitoring.onMonitoring(MonitoringEvent("Search results loaded",
                EventLevel.Search,
                listOf("show"),
                mapOf("loading_time" to actionAreaST.millisToSeconds()),
                mapOf(
                    Pair("searchTerm", searchQuery.searchValue),
                    Pair("numberOfResults", "${searchResultMetadata.resultCount}"))))
        }
    }

    /**
     * Only the first cursor is used, and an empty list leaves the current cursor unchanged.
     */
    private fun updateCursorFromPolling(cursors: List<SearchResult.Cursor>) {
        // If there are no cursors don't do anything
        if (cursors.isEmpty()) return

        Log.d("OffersSearcherImpl", "updated cursor from polling:" + cursors.first())
        cursor = cursors.first()
    }

    private fun emitOffersAdded(offers: List<Offer>) {
        searchResults.onNext(NearbyOffersStore.OfferEvent.FlexibleOffersInserted(offers))
    }

    private fun emitOffersRemoved(offers: List<Offer>) {
        searchResults.onNext(NearbyOffersStore.OfferEvent.FlexibleOffersUpdated(offers))
    }

    private fun emitMetadata(
        searchResultMetadata: List<SearchResult.Metadata>,
        searchType: SearchType,
    ) {
        // An empty list sends nothing, and only the first metadata entry is converted, tagged with
        // the given search source.
        if (searchResultMetadata.isEmpty()) return

        searchResults.onNext(NearbyOffersStore.OfferEvent.MetadataUpdated(SearchResultMetadata.fromSearchResult(searchResultMetadata.first(),
            searchQuery.uuid,
            searchType)))
    }

    private fun emitOffersReplaced(offers: List<Offer>) {
        searchResults.onNext(NearbyOffersStore.OfferEvent.NearbyOffersInserted(offers))
    }

    private fun emitOffersUpdated(offers: List<Offer>) {
        searchResults.onNext(NearbyOffersStore.OfferEvent.NearbyOffersUpdated(offers))
    }

    private fun emitNearbyRegions(nearbyRegions: List<NearbyRegion>) {
        searchResults.onNext(NearbyOffersStore.OfferEvent.NearbyRegionsInserted(nearbyRegions))
    }

    /**
     * A null pagePosition is passed through unchanged.
     */
    private fun emitPagedOffers(offerUpdateList: List<Offer>, pagePosition: Int?) {
        searchResults.onNext(NearbyOffersStore.OfferEvent.OffersUpdated(offerUpdateList,
            pagePosition))
    }

    private fun emitUrgencyTagUpdates(urgencyTagUpdateList: List<UrgencyTagUpdate>) {
        // An empty tag list sends no event.
        if (urgencyTagUpdateList.isEmpty()) return

        searchResults.onNext(NearbyOffersStore.OfferEvent.UrgencyTagsUpdated(urgencyTagUpdateList))
    }

    /**
     * The parameter shadows the subject field, so inside this method searchResults means the offer
     * list. Each offer with null or empty photos produces one analytics call and one Warning
     * message.
     */
    private fun logMissingPhotos(searchResults: List<Offer>) {
        for (result in searchResults) {
            if (result.photos == null || result.photos.isEmpty()) {
                AnalyticsTracker.trackNoImages(result.id)
                OpsMessageHandler.handle(
                    OpsMessageBuilder()
                        .errorType(RemoteLogMessage.ErrorType.DATA)
                        .level(RemoteLogMessage.Level.Warning)
                        .tag(RemoteLogMessage.Tag.OFFER_NO_PHOTOS)
                        .message("Offer ${result.id} from ${result.provider?.id} has 0 photos")
                        .build(),
                )
            }
        }
    }

    /**
     * True only when a cursor exists and its nextPage is non-null.
     */
    private fun hasNextPage(): Boolean = cursor?.nextPage != null

    /**
     * Requests the page after the current cursor. Failures emit Clear rather than Reset, and an
     * empty page emits Loading without re-subscribing or changing the cursor.
     */
    private fun loadNextPage() {
        searchUseCase.search(searchQuery,
                cursor).subscribeBy(
                {
                    // Something went wrong. Stop the loading view or show a generic error.
                    searchResults.onNext(NearbyOffersStore.OfferEvent.Clear)
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder().exception(java.lang.Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build(),
                    )
                },
                finish@ {
                    // Complete results.
                    if (it.offers == null) {
                        // Something went wrong. Stop the loading view or show a generic error.
                        searchResults.onNext(NearbyOffersStore.OfferEvent.Clear)
                        return@finish
                    }

                    // We have no results.
                    if (it.offers.isEmpty()) {
                        // Nothing we can do here, but we remove the loading view just in case.
                        searchResults.onNext(NearbyOffersStore.OfferEvent.Loading)
                        return@finish
                    }
                    // A non-empty page goes through the same path as the first result: cursor,
                    // photo check, offers, update stream.
                    handleSearchResult(it)
                }).addTo(disposables)
    }

    private fun emitMetadataUpdate(searchResultMetadata: SearchResultMetadata) {
        searchResults.onNext(NearbyOffersStore.OfferEvent.Metadata(searchResultMetadata))
    }

    /**
     * Loads the next page when the cursor has one, and otherwise emits Loading.
     */
    override fun clear() {
        if (hasNextPage()) {
            loadNextPage()
        } else {
            Log.d("OffersSearcherImpl", "No more pages")
            searchResults.onNext(NearbyOffersStore.OfferEvent.Loading)
        }
    }

    override fun pageSize(): Int {
        // Only a positive query page size is used, and null, zero or negative values fall back to
        // the interface default.
        return if (searchQuery.pageSize != null && searchQuery.pageSize > 0) {
            searchQuery.pageSize
        } else {
            super.pageSize()
        }
    }

    /**
     * Every call starts a new search, and every returned Flowable reads the same subject. BUFFER
     * queues events for a slow consumer, and cancelling any returned Flowable disposes all
     * subscriptions.
     */
    override fun get(): Flowable<NearbyOffersStore.OfferEvent> {
        search()

        return searchResults.toFlowable(BackpressureStrategy.BUFFER)
            .doOnCancel { disposeAll() }
            .doOnComplete { ->
                searchResults.onComplete()
            }
    }

    /**
     * Serves as the error handler of the update stream and reports the failure with the
     * PRICE_POOLING tag. After an error that stream ends, and the next handleSearchResult
     * subscribes again.
     */
    private object PriceErrorHandler : Function1<Throwable, Unit> {
        /**
         * The throwable is wrapped in an Exception so that its stack trace can be sent as a
         * string.
         */
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
            OpsMessageHandler.handle(
                OpsMessageBuilder().errorType(RemoteLogMessage.ErrorType.DATA)
                    .level(RemoteLogMessage.Level.Error)
                    .tag(RemoteLogMessage.Tag.PRICE_POOLING)
                    .stackTrace(java.lang.Exception(throwable).stackTraceToString())
                    .build(),
            )
        }
    }

    /**
     * Serves as the completion handler of the update stream and only writes a debug log.
     */
    private object FinishLogger : Function0<Unit> {
        override fun invoke() {
            logFinished()
        }

        fun logFinished() {
            Log.d("OffersSearcherImpl", "Finished performing search updates")
        }
    }

    companion object
}

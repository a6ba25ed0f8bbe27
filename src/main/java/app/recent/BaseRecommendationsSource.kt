/*
 * Both request kinds go through load, which publishes Loading, runs the request on the io
 * scheduler, and then publishes either Clear or Metadata followed by OffersInserted on
 * searchResults. Every subscription is kept in disposables, so clear can cancel running loads
 * before announcing an empty list. There is no observeOn, so events arrive on the io thread and
 * subscribers switch threads themselves.
 */
package app.recent

import app.analytics.TextFormatter
import app.search2.NearbyOffersStore
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.SearchResult
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import app.monitoring3.OpsMessageHandler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import search.SearchRepository
import java.util.Date

/**
 * Offers recommended for a past search (its dates, guests and subscriber), published as offer
 * events like a regular search. Subclasses decide when to load.
 */
abstract class BaseRecommendationsSource(
    private val recommendationsUseCase: SearchRepository,
) : NearbyOffersStore {

    /** Every event of the current load; a late subscriber gets the last one. */
    protected val searchResults: BehaviorSubject<NearbyOffersStore.OfferEvent> = BehaviorSubject.create()

    /**
     * Holds every load's subscription; starting a load does not dispose earlier ones, only clear
     * does.
     */
    private val disposables = CompositeDisposable()

    /**
     * Requests the recommendations for a past search; the metadata goes out before the offers,
     * and a failed or empty answer ends the load with Clear.
     */
    protected fun loadRecommendations(searchQuery: SearchQuery, searchResultMetadata: SearchResultMetadata) {
        // The subscriber id falls back to the metadata's searchId, then to an empty string, and a
        // missing date is sent as an empty string; the caller's metadata is published as given,
        // not derived from the answer.
        load(
            recommendationsUseCase.searchOffers(
                isoDate(searchQuery.fromDate),
                isoDate(searchQuery.toDate),
                searchQuery.subscriberId ?: searchResultMetadata.searchId.orEmpty(),
                searchQuery.adults,
                searchQuery.children,
                "",
            ),
        ) { searchResultMetadata }
    }

    /**
     * Requests offers similar to the given one for the search's dates and guests, the way
     * [loadRecommendations] does for a search.
     */
    protected fun loadOfferRecommendations(offerId: String, searchQuery: SearchQuery) {
        // Here the fallback is the query's uuid, and the same id is used to build the metadata
        // from the answer.
        val subscriberId = searchQuery.subscriberId ?: searchQuery.uuid.orEmpty()
        load(
            recommendationsUseCase.searchAlternatives(
                offerId,
                isoDate(searchQuery.fromDate),
                isoDate(searchQuery.toDate),
                subscriberId,
                searchQuery.adults,
                searchQuery.children,
                null,
                "",
            ),
        ) { result -> result.generateSearchResultMetadata(subscriberId) }
    }

    private fun isoDate(date: Date?): String = date?.let { TextFormatter.formatIsoDate(it) }.orEmpty()

    /**
     * metadataOf runs only after a successful request with a non-empty offer list.
     */
    private fun load(request: Single<SearchResult>, metadataOf: (SearchResult) -> SearchResultMetadata) {
        // Loading goes out synchronously on the caller's thread, before the request is subscribed.
        searchResults.onNext(NearbyOffersStore.OfferEvent.Loading)
        // A failure publishes Clear first, then reports the error to the ops handler at error
        // level as a DATA problem.
        request
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    searchResults.onNext(NearbyOffersStore.OfferEvent.Clear)
                    OpsMessageHandler.handle(
                        OpsMessageBuilder().exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build(),
                    )
                },
                onSuccess = { result ->
                    val offers = result.offers
                    if (offers.isNullOrEmpty()) {
                        searchResults.onNext(NearbyOffersStore.OfferEvent.Clear)
                    } else {
                        // Metadata goes out before the offers, so subscribers know the search
                        // before the list arrives.
                        searchResults.onNext(NearbyOffersStore.OfferEvent.Metadata(metadataOf(result)))
                        searchResults.onNext(NearbyOffersStore.OfferEvent.OffersInserted(offers))
                    }
                },
            ).addTo(disposables)
    }

    /** Stops a running load and tells subscribers the list is empty again. */
    override fun clear() {
        // clear, unlike dispose, leaves the composite usable, so later loads can still be added.
        disposables.clear()
        searchResults.onNext(NearbyOffersStore.OfferEvent.Clear)
    }
}

/*
 * Turns the NearbyOffersStore's stream of OfferEvent into a replayed stream of SearchEvent.
 * Calling get subscribes to the searcher on the io scheduler and delivers its events on the
 * Android main thread. Some events are forwarded straight to the events subject. Offer events go
 * to one of three OfferStateStore instances, whose callbacks push SearchEvent offer lists back
 * into the same subject. lastRequestTime is reset by clear and get and read when update tracking
 * measures its delay. Analytics calls happen only when both flowTrackingEnabled and trackSearch
 * are true.
 */
package app.search3

import analytics3.Analytics
import app.extensions.exhaustive
import app.extensions.millisToSeconds
import app.monitoring3.OpsMessageHandler
import app.search2.NearbyOffersStore
import app.search2.NearbyOffersStore.OfferEvent
import app.search2.OfferStateStore
import app.search2.SearchResultStore
import app.search2.SearchResultStore.SearchEvent
import app.search6.SearchContext
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.search.Offer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.ReplaySubject
import core.Priority
import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload

class SearchResultsPresenter(
    private val searcher: NearbyOffersStore,
    private val removeUnavailable: Boolean = true,
    private val trackSearch: Boolean = false,
    private val flowTrackingEnabled: Boolean = false
) : SearchResultStore {

    companion object

    /**
     * ReplaySubject keeps every event without a bound, so any subscriber to the Flowable from get
     * also receives all earlier events. After onError or onComplete, no further onNext reaches
     * subscribers.
     */
    private val events: ReplaySubject<SearchEvent> = ReplaySubject.create()
    private val disposables = CompositeDisposable()
    /**
     * The callback gets the store's current offers and the affected ids and emits a List copy of
     * the offers. Only this main store reports its ids to trackRemovedOffers.
     */
    private val offersStore = OfferStateStore(searcher, removeUnavailable) { offers, ids ->
        events.onNext(SearchEvent.Offers(offers.toList(), ids))
        trackRemovedOffers(ids)
    }
    private val nearbyOffersStore = OfferStateStore(searcher, removeUnavailable) { offers, ids ->
        events.onNext(SearchEvent.NearbyOffers(offers.toList(), ids))
    }
    private val flexibleOffersStore = OfferStateStore(searcher, removeUnavailable) { offers, ids ->
        events.onNext(SearchEvent.FlexibleOffers(offers.toList(), ids))
    }
    /**
     * Set at construction, in clear and in get. trackUpdatedOffers subtracts it from the current
     * time, so the delay it reports counts from the latest of these.
     */
    private var lastRequestTime = System.currentTimeMillis()

    private fun disposeSubscriptions() {
        // Disposes the searcher subscription that get added to disposables.
        disposables.dispose()
    }

    override fun clear() {
        // Restarts the delay baseline before the searcher is cleared.
        lastRequestTime = System.currentTimeMillis()
        searcher.clear()
    }

    private fun emitLoading() {
        events.onNext(SearchEvent.Refresh)
    }

    private fun emitEmpty() {
        events.onNext(SearchEvent.Retry)
    }

    override fun removeOffer(offer: Offer) {
        // The nearby store is tried only when updateOffer on the main store returns false.
        if (offersStore.updateOffer(offer)) return
        nearbyOffersStore.updateOffer(offer)
    }

    override fun restore(searchContext: SearchContext) {
        // Only the main offers store is refilled from the saved context. The nearby and flexible
        // stores are left as they are.
        offersStore.addOffers(searchContext.offers.map { it.offer })
    }

    private fun trackAddedOffers(offers: List<Offer>) {
        // Sends one low-priority Load analytics event per inserted offer, keyed by the offer id.
        if (flowTrackingEnabled && trackSearch) {
            offers.forEach {
                Analytics.generic(
                    SelectionPayload(ScreenSource.SearchListItem, action = ActionType.Load),
                    SelectionEvent(
                        markerType = MarkerType.AvailabilityFlow,
                        referencedId = it.id,
                    ),
                    priority = Priority.Low
                )
            }
        }
    }

    private fun trackRemovedOffers(ids: List<String>) {
        if (flowTrackingEnabled && trackSearch) {
            // Ids come from the main store's callback, so each id here was reported by that store.
            ids.forEach {
                Analytics.generic(
                    SelectionPayload(ScreenSource.SearchListItem, action = ActionType.Remove),
                    SelectionEvent(
                        markerType = MarkerType.AvailabilityFlow,
                        referencedId = it
                    ),
                    priority = Priority.Low
                )
            }
        }
    }

    private fun trackUpdatedOffers(offers: List<Offer>) {
        if (flowTrackingEnabled && trackSearch) {
            offers.forEach {
                // Computed inside the loop, so each offer's delay uses the current time at the
                // moment its event is built.
                val delay = (System.currentTimeMillis() - lastRequestTime).millisToSeconds()
                Analytics.generic(
                    SelectionPayload(ScreenSource.SearchListItem, action = ActionType.Update),
                    SelectionEvent(
                        markerType = MarkerType.AvailabilityFlow,
                        referencedId = it.id,
                        availabilityRequestDelay = delay
                    ),
                    priority = Priority.Low
                )
            }
        }
    }

    override fun get(): Flowable<SearchEvent> {
        // Marks the start of this request, so later update events measure their delay from here.
        lastRequestTime = System.currentTimeMillis()
        // The searcher's work runs on the io scheduler, while every event handler below runs on
        // the main thread.
        val single = searcher.get()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCancel {
                disposeSubscriptions()
            }
        // Handlers are passed positionally in the order onError, onComplete, onNext.
        single.subscribeBy(
            {
                // Errors are passed on to the subject's subscribers, which ends their stream, and
                // then reported as an Error-level DATA ops message.
                events.onError(it)
                it.printStackTrace()
                OpsMessageHandler.handle(
                    OpsMessageBuilder()
                        .exception(Exception(it))
                        .level(RemoteLogMessage.Level.Error)
                        .errorType(RemoteLogMessage.ErrorType.DATA)
                        .build()
                )
            },
            {
                events.onComplete()
            },
            {
                // Adding .exhaustive makes this when an expression, so every OfferEvent subtype
                // must have a branch.
                when (it) {
                    is OfferEvent.Cancel -> events.onNext(SearchEvent.Empty)
                    is OfferEvent.OffersInserted -> {
                        offersStore.addOffers(it.offers)
                        trackAddedOffers(it.offers)
                    }
                    is OfferEvent.OffersUpdated -> {
                        // Only the main store receives the page position. The nearby and flexible
                        // updates call applyOffers without it.
                        offersStore.applyOffers(it.offers, it.pagePosition)
                        trackUpdatedOffers(it.offers)
                    }
                    is OfferEvent.Loading -> events.onNext(SearchEvent.Error)
                    is OfferEvent.Reset -> emitEmpty()
                    is OfferEvent.Clear -> emitLoading()
                    is OfferEvent.Metadata -> events.onNext(SearchEvent.Metadata(it.metadata))
                    is OfferEvent.UrgencyTagsUpdated -> offersStore.applyUrgencyTags(it.urgencyTags)
                    is OfferEvent.MetadataUpdated -> events.onNext(SearchEvent.MetadataUpdate(it.metadata))
                    is OfferEvent.NearbyOffersInserted -> nearbyOffersStore.addOffers(it.offers)
                    is OfferEvent.NearbyOffersUpdated -> nearbyOffersStore.applyOffers(it.offers)
                    is OfferEvent.NearbyRegionsInserted -> events.onNext(SearchEvent.NearbyRegions(it.nearbyRegions))
                    is OfferEvent.FlexibleOffersInserted -> flexibleOffersStore.addOffers(it.offers)
                    is OfferEvent.FlexibleOffersUpdated -> flexibleOffersStore.applyOffers(it.offers)
                }.exhaustive
            }
        ).addTo(disposables)
        // BUFFER keeps every event a slow downstream has not yet requested instead of dropping
        // any.
        return events.toFlowable(BackpressureStrategy.BUFFER)
    }
}

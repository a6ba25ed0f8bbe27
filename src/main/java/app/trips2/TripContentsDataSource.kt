package app.trips2

import android.util.Log
import app.extensions.exhaustive
import app.monitoring3.OpsMessageHandler
import app.search2.SearchUpdate
import app.search2.SearchUpdateFetcher
import app.singleton.SealedBase
import app.singleton.TripOfferItem
import app.singleton.TripRegionsItem
import booking2.TripOfferFacade
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripContent
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.domain.trips.TripRegion
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.search.Offer
import config.DomainManager
import config.UserConfig
import java.util.UUID
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable

class TripContentsDataSource(
    private val domainManager: DomainManager,
    private val userConfig: UserConfig,
    private val messageUpdateFetcher: SearchUpdateFetcher,
    private val tripContentsRepository: TripOfferFacade,
) {
    companion object {}

    /**
     * AddedContents replaces the whole list; UpdatedContents reports offers changed in place by
     * search updates.
     */
    sealed class Data {
        data class AddedContents(val tripContents: List<SealedBase>) : Data()

        data class UpdatedContents(val tripContents: List<SealedBase>) : Data()
    }

    private val data = BehaviorSubject.create<Data>()
    private val disposables = CompositeDisposable()
    private val offers: MutableList<TripOffer> = ArrayList()
    private val regions: MutableList<TripRegion> = ArrayList()
    /**
     * The content load and the search updates both change offers and regions; this lock keeps a
     * rebuild from seeing a half-replaced list.
     */
    private val lock: Lock = ReentrantLock()

    private fun applyContent(content: TripContent) {
        lock.lock()
        try {
            // Content is replaced, not merged: each new emission drops the previous offers and
            // regions.
            offers.clear()
            offers.addAll(content.offers)
            regions.clear()
            regions.addAll(content.regions)
            emitAdded()
        } finally {
            lock.unlock()
        }
    }

    private fun fetchSearchUpdates(
        jobId: String?,
    ) {
        // A null job id means no search was started, so there are no updates to fetch.
        val id = jobId ?: return

        messageUpdateFetcher.fetchUpdates(id).subscribeBy(
                {
                    // Update failures are logged and reported but never forwarded to data, so the
                    // loaded contents stay visible.
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build(),
                    )
                },
                {
                    Log.d("TripContentsDataSource", "Finished performing search updates")
                },
                {
                    when (it) {
                        is SearchUpdate.Offers -> applyOfferUpdates(it.update)
                        else -> Unit
                    }.exhaustive
                },
            ).addTo(disposables)
    }

    private fun toOfferItem(tripOffer: TripOffer): SealedBase = TripOfferItem(tripOffer)

    private fun toRegionItem(tripRegions: List<TripRegion>): SealedBase = TripRegionsItem(tripRegions)

    /**
     * With no offers the list is empty even if regions exist; otherwise one item per offer, then a
     * single regions item at the end.
     */
    private fun buildItems(): List<SealedBase> =
        if (offers.isEmpty()) {
            emptyList()
        } else {
            val items =
                ArrayList<SealedBase>(offers.size).apply {
                    for (offer in offers) {
                        add(toOfferItem(offer))
                    }
                }.toMutableList()
            if (regions.isNotEmpty()) {
                items.add(toRegionItem(regions))
            }
            items
        }

    private fun applyOfferUpdates(updatedOffers: List<Offer>) {
        lock.lock()
        try {
            for (offer in updatedOffers) {
                for (existingOffer in offers) {
                    // Matching is by group id, so one update changes every existing offer in that
                    // group; updates with no matching offer are ignored.
                    if (existingOffer.offer.groupId == offer.groupId) {
                        existingOffer.offer = offer.copy()
                    }
                }
            }
            emitUpdated()
        } finally {
            lock.unlock()
        }
    }

    private fun emitUpdated() {
        data.onNext(Data.UpdatedContents(buildItems()))
    }

    private fun emitAdded() {
        data.onNext(Data.AddedContents(buildItems()))
    }

    fun invalidate() {
        // Cancels both the content load and the update subscription.
        disposables.dispose()
    }

    fun loadTripContents(trip: Trip): Observable<Data> {
        // Search updates are only requested for trips with valid dates.
        val jobId = if (trip.hasValidDates()) UUID.randomUUID().toString() else null

        val observable =
            tripContentsRepository.getTripContent(
                trip.id,
                domainManager.currentUser.id.toString(),
                userConfig.user.id,
                jobId,
            ).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).doOnCancel { invalidate() }

        observable.subscribeBy(
                {
                    // Content errors are forwarded to subscribers of data as well as logged.
                    data.onError(it)
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build(),
                    )
                },
                {
                    Log.d("TripContentsDataSource", "Completed data source.")
                },
                {
                    applyContent(it)
                },
            ).addTo(disposables)

        // Started right after the content request, using the same job id; an update that arrives
        // before content has no offers to match and changes nothing.
        fetchSearchUpdates(jobId)
        return data.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

/*
 * Drives the trip content screen. openTrip records the trip id, seeds a loading state and starts
 * loadTrip. loadTrip follows the loaded trip and, for each trip it emits, switches to a contents
 * stream from a newly created data source. Every assignment to currentViewState is posted to
 * viewState, while one-off navigation and prompt requests go through events. The click, invite,
 * like, remove and update methods read the current trip or trip id, and they return without effect
 * until a load has set it. All Rx subscriptions share one CompositeDisposable, which is cleared on
 * each load and when the view model is cleared.
 */
package com.brarivia.brarivia.ui.trip.content

import app.analytics.AnalyticsMapper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.AdjustTracker
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.domain.trips.TripRegion
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.notifications.airship.AirshipEvent
import app.storage.PreferenceStore
import app.extensions.DateHelper
import events.Event
import app.singleton.SealedBase as SealedOrBase
import app.singleton.SingletonObject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.subscribeBy
import livedata.SingleLiveEvent
import app.monitoring3.OpsMessageHandler
import trip.content.ErrorKind
import trip.content.TripContentState
import app.trips2.TripContentsDataSource
import app.trips2.TripContentsDataSourceFactory
import app.trips2.TripDetailsLoader
import app.trips2.TripOfferActions
import app.trips2.TripOfferUpdater
import app.trips2.TripUpdater
import config.UserConfig
import java.util.Date
import java.util.UUID
import kotlin.properties.Delegates

class TripContentViewModel(
    private val configStore: PreferenceStore,
    private val userConfig: UserConfig,
    private val dataSourceFactory: TripContentsDataSourceFactory,
    private val getTripUseCase: TripDetailsLoader,
    private val updateTripUseCase: TripUpdater,
    private val likeOfferUseCase: TripOfferActions,
    private val removeOfferUseCase: TripOfferUpdater
) : ViewModel() {

    // Contents source of the loaded trip, replaced on every load
    private var dataSource: TripContentsDataSource? = null

    /**
     * Holds every subscription made here. loadTrip clears it, so starting a new load also disposes
     * any pending like, remove and update calls.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Set by openTrip and read by likeOffer and removeOffer, which do nothing while it is null.
     */
    private var currentTripId: String? = null
    /**
     * Guards the started-trip event so it is posted at most once per view model, across reloads
     * and across other trips opened later.
     */
    private var startPromptShown = false

    // The trip viewed by the trip content
    private var currentTrip: Trip? = null

    /**
     * Backing store for viewState; only the observable delegate below writes to it.
     */
    private val viewStateLiveData = MutableLiveData<TripContentState>()
    val viewState: LiveData<TripContentState>
    get() = viewStateLiveData

    // Every new state is pushed to the UI
    private var currentViewState: TripContentState? by Delegates.observable<TripContentState?>(null) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }

    // Triggered events that need to be handled by the UI once.
    val events = SingleLiveEvent<TripContentEvent>()

    // Cleanup
    override fun onCleared() {
        super.onCleared()
        // Clean up from the previous or current trip
        dataSource?.invalidate()

        // Clear loading jobs
        disposables.clear()
    }

    fun onOfferClicked(tripOffer: TripOffer, offerPosition: Int) {
        // Returns without tracking or posting while there is no state or trip. A fresh random UUID
        // is generated for each tracked page view.
        val trip = currentViewState?.trip ?: return

        AnalyticsTracker.trackApartmentPageView(
            "trip",
            tripOffer.offer,
            trip.fromDate,
            trip.toDate,
            trip.guests,
            UUID.randomUUID().toString()
        )

        events.postValue(TripContentEvent.ShowOffer(trip, tripOffer))
    }

    fun onTripDetailsClicked() {
        val trip = currentViewState?.trip ?: return
        events.postValue(TripContentEvent.ShowTripDetails(trip))
    }

    fun onRegionClicked(region: TripRegion) {
        val trip = currentViewState?.trip ?: return
        events.postValue(TripContentEvent.SearchRegion(trip, region))
    }

    fun removeOffer(offer: TripOffer, offerPosition: Int) {
        // The offer is removed against the stored trip id. Success and failure are only logged or
        // reported, and this method never changes the view state.
        val currentTripId = this.currentTripId ?: return
        removeOfferUseCase.updateTripOffer(currentTripId, offer)
            .subscribeBy(RemoveOfferErrorHandler, RemoveOfferLogger)
            .addTo(disposables)
    }

    fun onInviteClicked() {
        val currentState = currentViewState ?: return
        // Both the state and its trip must be non-null; the inner ?: return leaves before
        // postValue runs.
        events.postValue(TripContentEvent.OpenSearch(currentState.trip ?: return))
    }

    fun onChangeDatesClicked() {
        val currentState = currentViewState ?: return
        events.postValue(TripContentEvent.ChangeDates(currentState.trip ?: return))
    }

    fun onPlaceClicked() {
        val currentState = currentViewState ?: return
        // The place action asks the UI to change the guest count.
        events.postValue(TripContentEvent.ChangeGuests(currentState.trip ?: return))
    }

    fun inviteFriends() {
        val trip = currentViewState?.trip ?: return

        AnalyticsTracker.trackInviteTrip()
        // Adding members needs a user name
        if (userConfig.currentUser().name != null) {
            events.postValue(TripContentEvent.InviteFriends(trip))
        } else {
            AnalyticsTracker.trackInviteAskForName()
            events.postValue(TripContentEvent.Idle)
        }
    }

    fun openTrip(tripId: String) {
        currentTripId = tripId
        // An existing state is kept, so on a second open the previous contents stay visible until
        // the new load replaces them. Only the first call seeds loading = true with the current
        // user.
        if (currentViewState == null) {
            currentViewState = TripContentState(
                loading = true,
                user = userConfig.currentUser()
            )
        }
        loadTrip(tripId)
    }

    fun likeOffer(offer: TripOffer, offerPosition: Int) {
        // The Boolean result of the toggle is only logged, and this method never changes the view
        // state.
        val currentTripId = this.currentTripId ?: return
        likeOfferUseCase.toggleLike(currentTripId, offer)
            .subscribeBy(LikeOfferErrorHandler, LikeToggleLogger)
            .addTo(disposables)
    }

    /**
     * Copies the trip with both dates replaced, null included, and saves it. On success the copy
     * goes into the state with a Content event and UpdateTrip tracking is sent. On failure only
     * UpdateDatesErrorHandler runs, and the state keeps the old dates.
     */
    fun updateTripDates(fromDate: Date?, toDate: Date?) {
        val trip = currentViewState?.trip ?: return

        val updated = trip.copy(
            fromDate = fromDate,
            toDate = toDate
        )

        updateTripUseCase.updateTrip(updated)
            .subscribeBy(UpdateDatesErrorHandler) {
                // currentViewState is read again when the save completes, so other fields that
                // changed in the meantime are kept.
                currentViewState = currentViewState?.copy(
                    trip = updated,
                    event = Event(TripContentViewState.Content)
                )

                Log.d("TripContentViewModel", "Trip was updated")

                AdjustTracker.trackEvent(AdjustTracker.TrackingEvent.UpdateTrip, AnalyticsMapper.tripParams(updated))
                AirshipEvent.logEvent(AirshipEvent.Event.UpdateTrip, AnalyticsMapper.tripObjectParams(updated))
            }
            .addTo(disposables)
    }

    /**
     * Same flow as updateTripDates, with only guests replaced; for example, going from 2 to 4
     * guests shows 4 only after the update completes.
     */
    fun updateTripGuests(guests: Int) {
        val trip = currentViewState?.trip ?: return
        val updated = trip.copy(
            guests = guests
        )

        updateTripUseCase.updateTrip(updated)
            .subscribeBy(UpdateGuestsErrorHandler) {
                currentViewState = currentViewState?.copy(
                    trip = updated,
                    event = Event(TripContentViewState.Content)
                )

                Log.d("TripContentViewModel", "Trip was updated")

                AdjustTracker.trackEvent(AdjustTracker.TrackingEvent.UpdateTrip, AnalyticsMapper.tripParams(updated))
                AirshipEvent.logEvent(AirshipEvent.Event.UpdateTrip, AnalyticsMapper.tripObjectParams(updated))
            }
            .addTo(disposables)
    }

    private fun loadTrip(tripId: String) {
        // Clearing first disposes the previous load, so two trip streams never write the state at
        // the same time.
        disposables.clear()

        // Load the trip, then follow the stream of its contents
        getTripUseCase
            .loadTrip(tripId)
            .switchMap { trip ->
                currentTrip = trip
                // Each trip emission updates the state first. switchMap then disposes the previous
                // contents stream in favour of the one returned below.
                currentViewState = currentViewState?.copy(
                    trip = trip,
                    event = Event(TripContentViewState.Content)
                )

                // Runs on every trip emission, but startPromptShown limits the event to a single
                // post.
                emitTripStartedOnce(trip)

                // LATEST keeps only the newest contents when the subscriber falls behind.
                getTripContent(trip)
                    .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            }.subscribeBy(
                {
                    // Any error ends the whole stream: it is reported, the state gets
                    // ErrorKind.NETWORK, and no further contents arrive until loadTrip runs again.
                    it.printStackTrace()
                    OpsMessageBuilder()
                        .exception(Exception(it))
                        .level(RemoteLogMessage.Level.Error)
                        .errorType(RemoteLogMessage.ErrorType.DATA)
                        .build()
                        .also { message ->
                            OpsMessageHandler.handle(message)
                        }

                    currentViewState = currentViewState?.copy(
                        error = ErrorKind.NETWORK
                    )
                },
                LogLoadCompleted
            ) {
                // Both kinds of data rebuild the state from the full contents list; they differ
                // only in the event attached.
                when (it) {
                    is TripContentsDataSource.Data.AddedContents -> {
                        buildViewState(
                            it.tripContents,
                            Event(TripContentViewState.Loading)
                        )
                    }
                    is TripContentsDataSource.Data.UpdatedContents -> {
                        buildViewState(
                            it.tripContents,
                            Event(TripContentViewState.Error)
                        )
                    }
                }.also { newViewState ->
                    currentViewState = newViewState
                }
            }
            .addTo(disposables)
    }

    private fun emitTripStartedOnce(trip: Trip) {
        // A null fromDate returns before any check, so a trip without a start date never triggers
        // the event.
        val isTripStarted = trip.fromDate?.let {
            DateHelper.isPast(it)
        } ?: return

        if (isTripStarted && !startPromptShown) {
            startPromptShown = true
            events.postValue(TripContentEvent.Dismissed)
        }
    }

    private fun createDataSource(): TripContentsDataSource {
        // Invalidating the previous source before creating the next one keeps at most one source
        // live, and onCleared invalidates the last one.
        dataSource?.invalidate()

        return dataSourceFactory.create().also {
           this.dataSource = it
        }
    }

    /**
     * Contents are loaded off the main thread and observed on the main-thread scheduler (AndroidSchedulers.mainThread()).
     */
    private fun getTripContent(trip: Trip) = createDataSource()
        .loadTripContents(trip)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Yields null when no state exists, and that null is then assigned to currentViewState.
     * Otherwise loading is cleared, the event is attached, and the contents may gain a leading
     * SingletonObject.
     */
    private fun buildViewState(
        tripContents: List<SealedOrBase>,
        event: Event<TripContentViewState>
    ) = currentViewState?.copy(
        loading = false,
        contents = if (shouldShowInviteEducation(tripContents)) {
            // When education is shown, SingletonObject is prepended; for example, three contents
            // become four, with SingletonObject at index 0.
            with(mutableListOf<SealedOrBase>()) {
                add(SingletonObject)
                addAll(tripContents)
                this
            }
        } else {
            tripContents
        },
        event = event
    )

    private fun shouldShowInviteEducation(tripContents: List<SealedOrBase>): Boolean {
        // Members are counted from the trip held in the state, and null members count as 0.
        val participants = currentViewState?.trip?.members?.size ?: 0
        // Example: one member, the preference true, two contents and a non-default trip give true.
        // A null currentTrip makes isDefault == false evaluate to false, so no education is added.
        return participants < 2 &&
                configStore.getBoolean(PreferenceStore.BooleanKey.TRIP_INVITE_EDU_PREF_KEY) &&
                tripContents.isNotEmpty() &&
                currentTrip?.isDefault == false
    }

    companion object

}

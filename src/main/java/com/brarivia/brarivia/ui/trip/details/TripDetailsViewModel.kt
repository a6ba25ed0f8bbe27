/*
 * Holds the state of a trip details screen and turns user actions into trip loads, updates and
 * one-time navigation events. loadTrip must be called first: it stores the id, seeds a loading
 * state with the current user and subscribes to the trip stream. Every other trip action reads the
 * trip from that state and does nothing while it is absent. State changes go through one observed
 * property that republishes to LiveData, while one-off actions go out through a SingleLiveEvent.
 * All Rx subscriptions share one CompositeDisposable, which is disposed when the view model is
 * cleared.
 */
package com.brarivia.brarivia.ui.trip.details

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.AdjustTracker
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.notifications.airship.AirshipEvent
import com.brarivia.brarivia.ui.trip.content.TripContentViewState
import trip.content.ErrorKind
import trip.content.TripContentState
import config.UserConfig
import java.util.Date
import app.trips2.TripDetailsLoader
import app.trips2.TripUpdater
import monitoring.model.ErrorEvent as ErrorReport
import monitoring.model.Level as Severity
import io.reactivex.rxkotlin.addTo
import rxutils.subscribeWithCompletion
import rxutils.subscribeWithHandlers
import kotlin.properties.Delegates
import usecase.LeaveTripUseCase
import livedata.SingleLiveEvent
import events.Event
import app.monitoring3.Monitoring
import app.monitoring3.OpsMessageHandler
import app.analytics.AnalyticsMapper
import io.reactivex.disposables.CompositeDisposable

class TripDetailsViewModel(
    private val userConfig: UserConfig,
    private val getTripUseCase: TripDetailsLoader,
    private val updateTripUseCase: TripUpdater,
    private val leaveTripUseCase: LeaveTripUseCase
) : ViewModel() {

    /**
     * Set only by loadTrip; refresh reads it and does nothing while it is null.
     */
    private var tripId: String? = null
    private val disposables = CompositeDisposable()

    private val viewState = MutableLiveData<TripContentState>()

    /**
     * Every assignment is pushed to viewState with setValue, which LiveData requires on the main
     * thread. Updates elsewhere call copy on the current value, so while this is null they leave
     * it null.
     */
    private var currentViewState: TripContentState? by Delegates.observable<TripContentState?>(null) { _, _, newState ->
        viewState.value = newState
    }

    val events = SingleLiveEvent<TripDetailsEvent>()

    val viewStateLiveData: LiveData<TripContentState>
        get() = viewState

    /**
     * Subscribes with forceOffline set. Each emitted trip replaces the trip in state and attaches
     * a Content event, so later emissions keep the view current.
     */
    private fun subscribeToTrip(tripId: String) {
        val disposable =
            getTripUseCase.loadTrip(tripId, forceOffline = true)
                .subscribeWithCompletion(
                    { error ->
                        error.printStackTrace()
                        OpsMessageHandler.handle(
                            OpsMessageBuilder().exception(Exception(error))
                                .level(RemoteLogMessage.Level.Error)
                                .errorType(RemoteLogMessage.ErrorType.DATA)
                                .build()
                        )
                        // Any failure is recorded as a NETWORK error, and the previous trip, if
                        // any, stays in place.
                        currentViewState = currentViewState?.copy(
                            error = ErrorKind.NETWORK
                        )
                    },
                    {
                        Log.d("TripDetailsViewModel", "Completed loading trip")
                    },
                    { trip ->
                        currentViewState = currentViewState?.copy(
                            trip = trip,
                            event = Event(TripContentViewState.Content)
                        )
                    }
                )
        disposable.addTo(disposables)
    }

    /**
     * Asks the loader to refresh the trip. The result is not written into state here; only
     * failures are logged and reported.
     */
    private fun fetchTrip(tripId: String) {
        val disposable = getTripUseCase.refreshTrip(tripId)
            .subscribeWithHandlers(
                { error ->
                    error.printStackTrace()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder().exception(Exception(error))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build()
                    )
                },
                {
                    Log.d("TripDetailsViewModel", "Refreshed Trip")
                }
            )
        disposable.addTo(disposables)
    }

    fun refresh() {
        tripId?.let {
            fetchTrip(it)
        }
    }

    fun openTrip() {
        // Emits RenameTrip with the loaded trip, and does nothing before a trip is in state.
        currentViewState?.trip?.run { events.setValue(TripDetailsEvent.RenameTrip(this)) }
    }

    fun loadTrip(tripId: String) {
        this.tripId = tripId
        // The state must be assigned before subscribing, because the subscription callbacks copy
        // it; with a null state the first trip would be dropped. Calling this again replaces the
        // whole state and adds a second subscription without removing the first.
        currentViewState = TripContentState(
            loading = true,
            user = userConfig.currentUser()
        )
        subscribeToTrip(tripId)
    }

    fun updateTripDates(startDate: Date?, endDate: Date?) {
        currentViewState?.trip?.let {
            // The new dates are sent on a copy of the trip taken now. State changes only on
            // success, so a failure leaves the old dates showing and is only reported to
            // monitoring.
            val updatedTrip = it.copy(
                fromDate = startDate,
                toDate = endDate
            )
            val disposable = updateTripUseCase.updateTrip(updatedTrip)
                .subscribeWithHandlers(
                    {
                        Monitoring.onError(
                            ErrorReport(
                                message = "Could not update trip dates",
                                level = Severity.Error,
                                method = "updateTripDates"
                            )
                        )
                    },
                    {
                        // The snapshot replaces the state's trip, so any trip emitted between the
                        // call and success is overwritten by it.
                        currentViewState = currentViewState?.copy(
                            trip = updatedTrip,
                            event = Event(TripContentViewState.Content)
                        )

                        Log.d("TripDetailsViewModel", "Trip was updated")
                        AdjustTracker.trackEvent(
                            AdjustTracker.TrackingEvent.UpdateTrip,
                            AnalyticsMapper.tripParams(updatedTrip)
                        )
                        AirshipEvent.logEvent(
                            AirshipEvent.Event.UpdateTrip,
                            AnalyticsMapper.tripObjectParams(updatedTrip)
                        )
                    }
                )
            disposable.addTo(disposables)
        }
    }

    /**
     * Example: with 2 guests, updateTripGuests(4) sends a copy with guests = 4. Once the update
     * succeeds, state shows 4 and tracking gets the same copy; on error the state keeps 2.
     */
    fun updateTripGuests(guests: Int) {
        currentViewState?.trip?.let { tripViewData ->
            val updatedTrip = tripViewData.copy(
                guests = guests
            )
            val disposable = updateTripUseCase.updateTrip(updatedTrip)
                .subscribeWithHandlers(
                    {
                        Monitoring.onError(
                            ErrorReport(
                                message = "Could not update trip guests",
                                level = Severity.Error,
                                method = "updateTripGuests"
                            )
                        )
                    },
                    {
                        currentViewState = currentViewState?.copy(
                            trip = updatedTrip,
                            event = Event(TripContentViewState.Content)
                        )

                        Log.d("TripDetailsViewModel", "Trip was updated")
                        AdjustTracker.trackEvent(
                            AdjustTracker.TrackingEvent.UpdateTrip,
                            AnalyticsMapper.tripParams(updatedTrip)
                        )
                        AirshipEvent.logEvent(
                            AirshipEvent.Event.UpdateTrip,
                            AnalyticsMapper.tripObjectParams(updatedTrip)
                        )
                    }
                )
            disposable.addTo(disposables)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops the load, refresh, update and leave subscriptions still running, so none
        // of their callbacks touch state or events afterwards.
        disposables.dispose()
    }

    fun showCancelPrompt() {
        // Emits ChangeDates carrying the loaded trip.
        currentViewState?.trip?.let {
            events.setValue(TripDetailsEvent.ChangeDates(it))
        }
    }

    fun showModifyPrompt() {
        // Emits ChangeGuests carrying the loaded trip.
        currentViewState?.trip?.let {
            events.setValue(TripDetailsEvent.ChangeGuests(it))
        }
    }

    fun notifyUserLeft(userName: String) {
        // Unlike the trip actions, this emits even when no trip is loaded.
        events.setValue(TripDetailsEvent.ChangeUserName(userName))
    }

    fun verifyUser() {
        currentViewState?.trip?.let {
            // The invite attempt is tracked first. A user without a name gets an ask-for-name
            // track and a TripUpdated event instead of the invite event.
            AnalyticsTracker.trackInviteTrip()

            if (userConfig.currentUser().name == null) {
                AnalyticsTracker.trackInviteAskForName()
                events.setValue(TripDetailsEvent.TripUpdated)
            } else {
                events.setValue(TripDetailsEvent.InviteFriends(it))
            }
        }
    }

    fun leaveTrip() {
        // NavigateBack is emitted only when leaving completes without error.
        currentViewState?.trip?.let { trip ->
            leaveTripUseCase.leaveTrip(trip)
                .subscribe(
                    { events.setValue(TripDetailsEvent.NavigateBack) },
                    {
                        // Errors are ignored
                    }
                ).addTo(disposables)
        }
    }
}

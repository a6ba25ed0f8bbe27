/*
 * Holds the trip list screen's state and turns user intents into one-shot events. Use case results
 * arrive through Rx subscriptions and are assigned to currentViewState, whose observable delegate
 * posts every assignment to the state LiveData that the view renders; navigation and dialog
 * requests go out through actions instead. All subscriptions share one CompositeDisposable that is
 * cleared in onCleared, so pending loads, joins and delayed opens are dropped then. Joining needs
 * a user name, so selectTrip may park a trip in pendingTrip until submitPendingTrip is called.
 */
package com.brarivia.brarivia.ui.trip.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.ui.trip.list.TripListEvent.CreateTrip
import com.brarivia.brarivia.ui.trip.list.TripListEvent.OpenCreateTrip
import com.brarivia.brarivia.ui.trip.list.TripListEvent.OpenTrip
import com.brarivia.brarivia.ui.trip.list.TripListEvent.RenameTrip
import com.brarivia.brarivia.ui.trip.list.TripListEvent.RequestTripName
import com.brarivia.brarivia.ui.trip.list.TripListEvent.ShowJoinTripDialog
import com.brarivia.brarivia.ui.trip.list.TripListEvent.ShowTripOptions
import com.brarivia.brarivia.ui.trip.list.TripListEvent.UntoTripRemovalSnackBar
import com.brarivia.brarivia.ui.trip.list.TripListViewState.Error
import com.brarivia.brarivia.ui.trip.list.TripListViewState.ErrorType
import com.brarivia.brarivia.ui.trip.list.TripListViewState.Loading
import com.brarivia.brarivia.ui.trip.list.TripListViewState.Success
import config.UserConfig
import app.trips3.TripLikeApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import livedata.SingleLiveEvent
import app.monitoring3.OpsMessageHandler
import usecase.GetSharedTripUseCase
import usecase.GetTripsUseCase
import usecase.JoinTripUseCase
import usecase.LeaveTripUseCase
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * The use cases supply the Rx streams subscribed below; tripsInteractor is read synchronously, and
 * only in checkTripsEmpty.
 */
class TripListViewModel(
    private val userConfig: UserConfig,
    private val tripsInteractor: TripLikeApi,
    private val getGetTripsUseCase: GetTripsUseCase,
    private val leaveTripUseCase: LeaveTripUseCase,
    private val joinTripUserCase: JoinTripUseCase,
    private val getSharedTripUseCase: GetSharedTripUseCase
) : ViewModel() {

    private val stateLiveData = MutableLiveData<TripListViewState>()
    /**
     * One-shot events kept apart from state, so render never redraws them; only this class may
     * replace the instance.
     */
    var actions = SingleLiveEvent<TripListEvent>()
        private set
    private val disposables = CompositeDisposable()

    // Trip to join once the user has entered a name
    private var pendingTrip: Trip? = null

    /**
     * Starts as Loading without posting anything; each later assignment, even of an equal state,
     * is posted with postValue, so the state can be set from any thread.
     */
    private var currentViewState: TripListViewState by Delegates.observable(
        Loading,
        onChange = { _, _, newState -> stateLiveData.postValue(newState) }
    )

    /**
     * A refresh keeps a shown list: if the state is already Success it stays until the result
     * arrives, otherwise Loading is shown first. Any failure is logged, reported as a DATA error
     * and becomes Error(NETWORK).
     */
    fun loadTrips() {
        if (currentViewState !is Success) {
            currentViewState = Loading
        }
        getGetTripsUseCase
            .get()
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        message = OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build()
                    )
                    currentViewState = Error(ErrorType.NETWORK)
                },
                onSuccess = {
                    currentViewState = Success(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Sends a first-trip event when the interactor holds no trips and an additional-trip event
     * otherwise, then asks the screen to open trip creation; with zero stored trips, the
     * first-create event is tracked.
     */
    fun checkTripsEmpty() {
        if (tripsInteractor.getTrips().isEmpty()) {
            AnalyticsTracker.trackFirstTripCreate()
        } else {
            AnalyticsTracker.trackAdditionalTripCreate()
        }
        actions.postValue(OpenCreateTrip)
    }

    fun onRenameTrip(trip: Trip) {
        AnalyticsTracker.trackTripRename()
        actions.postValue(RenameTrip(trip))
    }
    fun onCreateTrip() {
        actions.postValue(CreateTrip)
    }
    fun onShowTripOptions(trip: Trip) {
        actions.postValue(ShowTripOptions(trip))
    }

    /**
     * Joins without navigating: success only logs and failure only reports, so neither state nor
     * actions change.
     */
    fun joinTrip(trip: Trip) {
        joinTripUserCase
            .join(trip)
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        message = OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build()
                    )
                },
                onComplete = {
                    Log.d("TripListViewModel", "Rejoined trip")
                }
            )
            .addTo(disposables)
    }

    /**
     * clear disposes every subscription added through addTo, including an OpenTrip still waiting
     * on its delay.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Read-only view of stateLiveData for the screen to observe.
     */
    val state: LiveData<TripListViewState>
        get() = stateLiveData

    fun openTrip(trip: Trip) {
        actions.postValue(OpenTrip(trip))
    }

    /**
     * Waits 250 ms, then posts OpenTrip from the main thread; if the view model is cleared before
     * that, the event is never sent.
     */
    fun openTripDelayed(trip: Trip) {
        Single.just(trip)
            .delay(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { trip -> actions.postValue(OpenTrip(trip)) }
            .addTo(disposables)
    }

    /**
     * A user with a null or empty name is asked for one and the trip is parked for
     * submitPendingTrip; otherwise the join runs and, once it completes, the trip opens after the
     * delay.
     */
    fun selectTrip(trip: Trip) {
        val currentUser = userConfig.getCurrentUser()
        when {
            currentUser.name.isNullOrEmpty() -> {
                pendingTrip = trip
                AnalyticsTracker.trackJoinAskForName()
                actions.postValue(RequestTripName)
            }
            else -> joinTripUserCase
                .join(trip)
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        OpsMessageHandler.handle(
                            message = OpsMessageBuilder()
                                .exception(Exception(it))
                                .level(RemoteLogMessage.Level.Error)
                                .errorType(RemoteLogMessage.ErrorType.DATA)
                                .build()
                        )
                    },
                    onComplete = {
                        openTripDelayed(trip)
                    }
                )
                .addTo(disposables)
        }
    }

    /**
     * Reruns selectTrip with the parked trip, so a name that is still empty asks again; with
     * nothing parked it does nothing.
     */
    fun submitPendingTrip() {
        pendingTrip?.let { trip ->
            selectTrip(trip)
        }
    }

    /**
     * Resolves a share id to a trip and offers a join dialog; a failed lookup is only reported,
     * with no event or state change.
     */
    fun joinTripByShareId(shareId: String) {
        getSharedTripUseCase
            .get(shareId)
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        message = OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build()
                    )
                },
                onSuccess = {
                    actions.postValue(ShowJoinTripDialog(it))
                }
            )
            .addTo(disposables)
    }

    /**
     * A trip with more than one member counts as a leave, otherwise as a delete: 3 members tracks
     * a leave and 1 member tracks a delete.
     */
    fun leaveTrip(trip: Trip) {
        if (trip.members.size > 1) {
            AnalyticsTracker.trackTripLeave()
        } else {
            AnalyticsTracker.trackTripDelete()
        }
        // After removal the list reloads, keeping the old list visible during the refresh, and an
        // event carrying the removed trip is posted for the snackbar.
        leaveTripUseCase
            .leaveTrip(trip)
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        message = OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build()
                    )
                },
                onComplete = {
                    Log.d("TripListViewModel", "Left/deleted trip")
                    loadTrips()
                    actions.postValue(UntoTripRemovalSnackBar(trip))
                }
            )
            .addTo(disposables)
    }
}

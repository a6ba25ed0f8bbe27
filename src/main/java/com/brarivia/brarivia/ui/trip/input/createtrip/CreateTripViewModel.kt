/*
 * Holds the trip creation state and runs the create request. setTripDetails stores the dates and
 * guest count. createTrip then checks the name, emits Loading and runs the use case off the main
 * thread. It maps the result to Success or Error on the main thread and logs tracking events or an
 * ops message. Each state change goes through currentViewState, which copies it into the LiveData
 * the activity observes.
 */
package com.brarivia.brarivia.ui.trip.input.createtrip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsMapper
import app.monitoring3.OpsMessageHandler
import com.brarivia.brarivia.AdjustTracker
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.notifications.airship.AirshipEvent
import com.brarivia.brarivia.ui.util.data.Lce
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlin.properties.Delegates

class CreateTripViewModel(private val createTripUseCase: CreateTripUseCase) : ViewModel() {
    private var checkIn: Date? = null
    private var checkOut: Date? = null
    /**
     * Default used when setTripDetails is never called.
     */
    private var guestsCount: Int = 2
    private val disposables = CompositeDisposable()

    private val viewStateLiveData: MutableLiveData<Lce<Trip, Error>> = MutableLiveData()

    /**
     * The callback runs only on assignment, so the initial Loading is never posted and viewState
     * stays empty until createTrip first runs.
     */
    private var currentViewState by Delegates.observable<Lce<Trip, Error>>(Lce.Loading) { _, _, new ->
        viewStateLiveData.value = new
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing drops an in-flight request, so its result never reaches the state or the
        // tracking calls.
        disposables.clear()
    }

    fun createTrip(name: String) {
        // A whitespace-only name such as "  " fails at once with BLANK_TRIP_NAME and no request,
        // while " Rome " is sent as "Rome".
        if (name.isBlank()) {
            setViewState(Lce.Error(Error.BLANK_TRIP_NAME))
            return
        }
        setViewState(Lce.Loading)
        // Any failure from the use case, whatever its cause, is reported as NETWORK, which the
        // activity offers to retry.
        createTripUseCase
            .createTrip(
                name.trim(),
                checkIn,
                checkOut,
                guestsCount
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    setViewState(Lce.Error(Error.NETWORK))
                    it.printStackTrace()

                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build()
                    )
                },
                onSuccess = {
                    setViewState(Lce.Success(it))
                    AdjustTracker.trackEvent(
                        AdjustTracker.TrackingEvent.CreateTrip,
                        AnalyticsMapper.tripParams(it)
                    )
                    AirshipEvent.logEvent(
                        AirshipEvent.Event.CreateTrip,
                        AnalyticsMapper.tripObjectParams(it)
                    )
                }
            )
            .addTo(disposables)
    }

    val viewState: LiveData<Lce<Trip, Error>>
        get() = viewStateLiveData

    private fun setViewState(viewState: Lce<Trip, Error>) {
        this.currentViewState = viewState
    }

    /**
     * Only requests started after this call use these values.
     */
    fun setTripDetails(checkIn: Date?, checkOut: Date?, guests: Int) {
        this.checkIn = checkIn
        this.checkOut = checkOut
        this.guestsCount = guests
    }
}

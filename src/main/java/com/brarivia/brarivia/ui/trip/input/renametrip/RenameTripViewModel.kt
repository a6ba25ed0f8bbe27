/*
 * Holds the rename screen's state and exposes it to the activity as LiveData. renameTrip rejects
 * blank names at once. Otherwise it emits Loading and saves a copy of the trip with the trimmed
 * name through TripUpdater on the io scheduler, then reports Success or Error on the main thread.
 * Each assignment to currentViewState posts its value to the LiveData.
 */
package com.brarivia.brarivia.ui.trip.input.renametrip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.notifications.airship.AirshipEvent
import com.brarivia.brarivia.ui.trip.input.createtrip.Error as CreateTripError
import app.trips2.TripUpdater
import app.monitoring3.OpsMessageHandler
import app.analytics.AnalyticsMapper
import com.brarivia.brarivia.AdjustTracker
import com.brarivia.brarivia.ui.util.data.Lce as Resource
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.Delegates

class RenameTripViewModel(
  private val updateTripUseCase: TripUpdater
) : ViewModel() {

  private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

  private val resultLiveData = MutableLiveData<Resource<Unit, CreateTripError>>()

  /**
   * The delegate fires only on assignment, so this initial Loading is never posted and the
   * LiveData stays empty until the first renameTrip call. With postValue, if two values are posted
   * before the main thread runs, only the last one is delivered.
   */
  private var currentViewState: Resource<Unit, CreateTripError> by Delegates.observable(
    Resource.Loading
  ) { _, _, newValue ->
    resultLiveData.postValue(newValue)
  }

  override fun onCleared() {
    super.onCleared()
    // Disposes any update still in flight, so its handlers will not run after the screen is gone.
    disposables.clear()
  }

  fun getViewState(): LiveData<Resource<Unit, CreateTripError>> = resultLiveData

  fun renameTrip(trip: Trip, newName: String) {
    // For example "   " fails here without a network call, and Loading is never emitted.
    if (newName.isBlank()) {
      currentViewState = Resource.Error(CreateTripError.BLANK_TRIP_NAME)
      return
    }

    currentViewState = Resource.Loading
    // For example "  Paris " becomes "Paris"; the passed-in trip itself is left unchanged.
    val updatedTrip = trip.copy(name = newName.trim())

    // subscribe with an error handler and a completion handler, kept in the disposables
    disposables.add(
      (
        updateTripUseCase.updateTrip(updatedTrip)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())).subscribeBy(
        { error: Throwable ->
          currentViewState = Resource.Error(CreateTripError.NETWORK)
          // Every failure is reported as NETWORK whatever its cause, and it is also printed and
          // sent to ops logging.
          error.printStackTrace()
          OpsMessageHandler.handle(
            OpsMessageBuilder().exception(Exception(error)).level(RemoteLogMessage.Level.Error)
              .errorType(RemoteLogMessage.ErrorType.DATA).build()
          )
        },
        {
          // The analytics events get updatedTrip, so they carry the new trimmed name.
          currentViewState = Resource.Success(Unit)
          AdjustTracker.trackEvent(AdjustTracker.TrackingEvent.UpdateTrip, AnalyticsMapper.tripParams(updatedTrip))
          AirshipEvent.logEvent(AirshipEvent.Event.UpdateTrip, AnalyticsMapper.tripObjectParams(updatedTrip))
        }
      )
    )
  }
}

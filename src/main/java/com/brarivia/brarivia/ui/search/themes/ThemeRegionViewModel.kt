/*
 * Loads one region's details through the use case and exposes them as read-only LiveData. The view
 * calls loadRegionDetails, each result is posted to regionDetails, and any failure goes to
 * ErrorReporter instead. Subscriptions are collected in one CompositeDisposable that is disposed
 * when the ViewModel is cleared.
 */
package com.brarivia.brarivia.ui.search.themes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RegionData
import com.brarivia.brarivia.model.RemoteLogMessage
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.monitoring3.OpsMessageHandler
import app.search.theme.GetRegionUseCase
import io.reactivex.disposables.CompositeDisposable

class ThemeRegionViewModel(
  private val getRegionDetailsUseCase: GetRegionUseCase
) : ViewModel() {

  private val regionDetails = MutableLiveData<RegionData>()
  private var disposables = CompositeDisposable()

  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
  }

  fun getRegionDetails(): LiveData<RegionData> = regionDetails

  fun loadRegionDetails(regionId: Int) {
    // postValue lets the result arrive from any thread. Each call adds another subscription, so
    // repeated loads can run side by side, and observers end up with whichever value is posted
    // last.
    getRegionDetailsUseCase.getRegion(regionId).subscribeBy(ErrorReporter, {
      regionDetails.postValue(it)
    }).addTo(disposables)
  }

  private object ErrorReporter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
      error.printStackTrace()
      OpsMessageHandler.handle(
        OpsMessageBuilder().exception(Exception(error))
          .level(RemoteLogMessage.Level.Error)
          .errorType(RemoteLogMessage.ErrorType.DATA).build()
      )
    }

  }
}

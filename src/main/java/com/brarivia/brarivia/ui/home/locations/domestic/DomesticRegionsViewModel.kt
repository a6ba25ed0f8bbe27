/*
 * Loads the home region for the current domain's country, then its predicted domestic regions, and
 * exposes both through one State LiveData. Loading starts once, from init. The first request posts
 * a State with the region and an empty list, and the second fills in the list by copying that
 * State. Both requests run on the io scheduler and deliver results on the main thread. Failures
 * are printed and reported through OpsMessageHandler as data errors, and onCleared clears the
 * collected subscriptions.
 */
package com.brarivia.brarivia.ui.home.locations.domestic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RegionData
import com.brarivia.brarivia.model.RemoteLogMessage
import api.RegionApi
import config.DomainManager
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.monitoring3.OpsMessageHandler
import io.reactivex.disposables.CompositeDisposable

class DomesticRegionsViewModel(
  private val regionsApi: RegionApi,
  private val domainManager: DomainManager
) : ViewModel() {

  private val disposables = CompositeDisposable()
  private val state = MutableLiveData<State>()
  private val regions = MutableLiveData<List<RegionData>>()

  init {
    load()
  }

  // Home region id for the country of the current domain, 25129 for any other country
  private fun countryToRegionId(): Int {
    return when (domainManager.getDomain().region) {
      "AT" -> 147
      "PL" -> 5122
      "CH" -> 162
      "DE" -> 166
      "FR" -> 1175
      "IT" -> 281
      "ES" -> 294
      "US" -> 29295
      "CA" -> 29334
      "IE" -> 30076
      "DK" -> 13005
      "NO" -> 29477
      "SE" -> 13109
      "AU" -> 29302
      "BE" -> 176
      "BR" -> 29404
      "PT" -> 226
      "NL" -> 153
      "NZ" -> 29662
      else -> 25129
    }
  }

  private fun load() {
    val regionsSingle =
      regionsApi.getRegion(countryToRegionId())
        .doOnSuccess { state.postValue(State(it, emptyList())) }
        .flatMap { regionsApi.getPredictedRegions(countryToRegionId()) }
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    regionsSingle.subscribeBy(
      onError = { e ->
        e.printStackTrace()
        OpsMessageHandler.handle(
          OpsMessageBuilder()
            .exception(java.lang.Exception(e))
            .level(RemoteLogMessage.Level.Error)
            .errorType(RemoteLogMessage.ErrorType.DATA)
            .build()
        )
      },
      onSuccess = { domesticRegions ->
        state.value = state.value?.copy(domesticRegions = domesticRegions)
      }
    )
      .addTo(disposables)
  }

  /**
   * The view treats a null region or an empty list as nothing to show.
   */
  data class State(
    val region: RegionData?,
    val domesticRegions: List<RegionData>
  )

  override fun onCleared() {
    super.onCleared()
    disposables.clear()
  }

  fun getState(): LiveData<State> = state
}

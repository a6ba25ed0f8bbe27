/*
 * Loads the featured destinations, then adds photo URLs from each destination's region, and
 * publishes every change of the location list to featuredLiveData. locations is an observable
 * property, so each assignment updates the LiveData. That covers the first featured list and every
 * later per-region rewrite. Region lookups are merged with flatMap on the io scheduler, so they
 * can finish in any order. Each result rewrites only the locations whose regionId matches. Errors
 * in either stage are printed and reported to OpsMessageHandler, and onCleared clears the
 * subscriptions.
 */
package com.brarivia.brarivia.ui.home.locations.featured

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.model.Location
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import config.DomainManager
import api.RegionApi
import destinations.FeaturedDestinations
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.subscribeBy
import app.monitoring3.OpsMessageHandler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlin.properties.Delegates

class FeaturedViewModel(
  private val domainManager: DomainManager,
  private val getFeaturedDestinationsUseCase: FeaturedDestinations,
  private val regionsApi: RegionApi
) : ViewModel() {

  private val disposables = CompositeDisposable()
  private val featuredLiveData = MutableLiveData<List<Location>>()
  /**
   * Starts empty; the observer fires on every assignment, even when the new list equals the old
   * one.
   */
  private var locations: List<Location> by Delegates.observable(emptyList()) { _, _, newValue ->
    featuredLiveData.value = newValue
  }

  init {
    loadFeaturedLocations()
  }

  private fun loadFeaturedLocations() {
    getFeaturedDestinationsUseCase.loadFeaturedDestinations()
      .subscribeBy(
        onError = { e ->
          e.printStackTrace()
          OpsMessageHandler.handle(
            OpsMessageBuilder()
              .exception(java.lang.Exception(e))
              .level(RemoteLogMessage.Level.Error)
              .errorType(RemoteLogMessage.ErrorType.DATA)
              .build()
          )
        }, onSuccess = { featured ->
          locations = featured
          loadRegionDetails()
        })
      .addTo(disposables)
  }

  // Gives each location the photos of its region once that region has loaded
  private fun loadRegionDetails() {
    // An empty list makes no lookups and leaves the LiveData unchanged. For example, two locations
    // with the same regionId each trigger a lookup, and each result updates both of them.
    Observable.fromIterable(locations)
      .flatMap { location -> regionsApi.getRegion(location.regionId).toObservable() }
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribeBy(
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
        onNext = { region ->
          locations = locations.map { location ->
            return@map if (location.regionId == region.id) {
              // imageUrls becomes a default ImageSizes with s set to the key photo and t set to
              // the header photo, replacing any URLs the location had before.
              return@map location.copy(
                imageUrls = Location.ImageSizes().copy(
                  s = region.keyPhotoUri,
                  t = region.headerPhotoUri
                )
              )
            } else {
              location
            }
          }
        }
      )
      .addTo(disposables)
  }

  override fun onCleared() {
    super.onCleared()
    disposables.clear()
  }

  companion object {
    private val TAG = FeaturedViewModel::class.java.simpleName
  }
}

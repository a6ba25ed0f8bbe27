/*
 * Drives a paged list of ski theme results for a region and tracks which resorts the user has
 * selected. When new search criteria are set, results maps them to a fresh Listing built by
 * createSearchResults, and pagedList and networkState switch to that Listing's LiveData. Because
 * map and switchMap are lazy, this only happens while something observes those LiveData. Retry and
 * cleanup act on whichever Listing is current, and the selected resorts are a separate list that
 * is updated by copying and posting.
 */
package com.brarivia.brarivia.ui.search.themes.ski.regiondetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import app.ski.SkiSearchCriteria
import java.util.concurrent.Executors
import app.ui.ski.ThemeListItem
import theme2.SkiThemeRepository
import ski.search.Listing
import ski.search.NetworkState
import ski.search.SkiSearchSourceFactory

class SkiThemeRegionViewModel(
  private val getRegionDetailsUseCase: SkiThemeRepository
) : ViewModel() {
  private val pagedListConfig = PagedList.Config.Builder()
    .setPageSize(10)
    .setEnablePlaceholders(false)
    .build()

  private val searchCriteria = MutableLiveData<SkiSearchCriteria>()

  private val results: LiveData<Listing<ThemeListItem>> = searchCriteria.map {
    createSearchResults(it)
  }

  private val pagedList: LiveData<PagedList<ThemeListItem>> =
    results.switchMap { it.pagedList }

  private val networkState: LiveData<NetworkState> =
    results.switchMap { it.networkState }

  private val selectedResorts = MutableLiveData<List<PelvoRia>>()

  private fun createSearchResults(skiSearchCriteria: SkiSearchCriteria): Listing<ThemeListItem> {
    // Before building a new Listing, the previous one is cleared, which disposes its data source
    // and shuts down its thread pool. For the first criteria, results holds no value and nothing
    // is cleared.
    results.getValue()?.clear?.invoke()
    val executorService = Executors.newFixedThreadPool(5)
    val dataSourceFactory = SkiSearchSourceFactory(skiSearchCriteria, getRegionDetailsUseCase, executorService)
    val livePagedList = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
    // This follows the factory's current data source, so the network state keeps tracking it when
    // the source is replaced.
    val networkState = dataSourceFactory.dataSourceLiveData.switchMap { it.networkState }
    return Listing(
      pagedList = livePagedList,
      networkState = networkState,
      retry = { dataSourceFactory.dataSourceLiveData.getValue()?.retryPending() },
      clear = {
        dataSourceFactory.dataSourceLiveData.getValue()?.dispose()
        executorService.shutdown()
      }
    )
  }

  fun removeSelectedResort(selectedResort: PelvoRia) {
    // Removes every entry with the same id. If nothing has been selected yet, an empty list is
    // posted.
    selectedResorts.postValue(
      selectedResorts.getValue()?.toMutableList()?.apply {
        removeIf { pelvoRia ->
          pelvoRia.id == selectedResort.id
        }
      } ?: mutableListOf()
    )
  }

  fun retry() {
    results.getValue()?.retry?.invoke()
  }

  override fun onCleared() {
    super.onCleared()
    results.getValue()?.clear?.invoke()
  }

  fun addSelectedResort(selectedResort: PelvoRia) {
    val currentSelection = selectedResorts.getValue()?.toMutableList() ?: mutableListOf()
    currentSelection.add(selectedResort)
    selectedResorts.postValue(currentSelection)
  }

  fun getSelectedResorts(): LiveData<List<PelvoRia>> = selectedResorts

  fun getNetworkState() = networkState

  fun getPagedList() = pagedList

  fun setSearchCriteria(skiSearchCriteria: SkiSearchCriteria) {
    // Criteria equal to the current value are skipped, so an identical search is not rebuilt.
    if (searchCriteria.getValue() != skiSearchCriteria) {
      searchCriteria.postValue(skiSearchCriteria.copy())
    }
  }
}

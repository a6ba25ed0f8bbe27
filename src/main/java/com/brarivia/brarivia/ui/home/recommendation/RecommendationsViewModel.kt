/*
 * Drives a recommendations list from the most recent search. A query with a search id replaces the
 * previous one: it cancels the old subscriptions, builds a new item generator and result store,
 * and resets the view state. Two streams then run. The generator's result items are copied into
 * the view-state LiveData, while the store's events are debounced and turned into offers, loading
 * or error states. Non-empty offers cache the query. An empty result or a retry reloads the cached
 * query, which is skipped when its search id equals the current one. All subscriptions share one
 * CompositeDisposable, which is renewed per query and disposed when the ViewModel is cleared.
 */
package com.brarivia.brarivia.ui.home.recommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.recent.RecentSearchRepository
import app.recent.RecommendationsSource
import app.search.ui.AlternativeDatesComponent
import app.search.ui.LoadState
import app.search.ui.ResultListViewState
import app.search.ui.ResultsLayout
import offerlist.OffersAdapter
import app.search2.SearchResultItemsGenerator
import app.search2.SearchResultStore
import app.search3.SearchResultsPresenter
import app.monitoring3.OpsMessageHandler
import app.storage.SearchRecommendationCache
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.SearchQueryWithSearchMeta
import com.brarivia.brarivia.model.search.OfferWithState
import kotlin.properties.Delegates
import livedata.SingleLiveEvent
import search.SearchRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class RecommendationsViewModel(
  private val recentSearchService: RecentSearchRepository,
  private val recommendationsUseCase: SearchRepository,
  private val searchRecommendationCache: SearchRecommendationCache
) : ViewModel() {
  private val queryInput = SingleLiveEvent<AlternativeDatesComponent>()

  /**
   * Generator for the current query; publishOffers and fetchRecommendations push offers, loading
   * and error states into it, so it must be assigned before those run.
   */
  private var offersController: SearchResultItemsGenerator? = null
  private var offersAdapter: OffersAdapter? = null

  /**
   * Store whose get() stream feeds fetchRecommendations; a new one is created for every accepted
   * query.
   */
  private var searchStateSource: SearchResultStore? = null

  private val viewStateLiveData =
    MutableLiveData<ResultListViewState?>()

  private var searchQueryWithMeta: SearchQueryWithSearchMeta? = null

  private var disposables = CompositeDisposable()

  /**
   * Each assignment is mirrored into viewStateLiveData through value, so assignments must happen
   * on the main thread, which is where the onNext updates are observed.
   */
  private var currentViewState: ResultListViewState? by Delegates.observable<ResultListViewState?>(null) { _, _, newValue ->
    viewStateLiveData.value = newValue
  }

  fun getViewStateLiveData() = viewStateLiveData as LiveData<ResultListViewState>

  fun loadRecentSearch() {
    // Does nothing when no recent search exists.
    recentSearchService.latestSearch?.let { searchQuery ->
      onSearchQueryChanged(searchQuery)
    }
  }

  private fun loadAlternativeOffers(searchQuery: SearchQuery) {
    // The generator is stored in offersController before subscribing, so later offers and states
    // reach the same instance whose items are streamed here.
    SearchResultItemsGenerator(
      searchQuery,
      false,
      ResultsLayout.ALTERNATIVE_OFFERS
    ).also {
      offersController = it
    }.observeResultItems()
      ?.subscribeOn(Schedulers.io())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribeBy(
        onError = {
          it.printStackTrace()
          OpsMessageHandler.handle(
            OpsMessageBuilder()
              .exception(Exception(it))
              .level(RemoteLogMessage.Level.Error)
              .errorType(RemoteLogMessage.ErrorType.DATA)
              .build()
          )
        },
        onNext = { currentViewState = currentViewState?.copy(searchResults = it) }
      )?.
        addTo(
        disposables
      )
  }

  private fun publishOffers(offers: List<OfferWithState>) {
    offersAdapter?.setOffers(offers)
    offersController?.setOffers(offers)
    searchQueryWithMeta?.takeIf { offers.isNotEmpty() }?.let {
      // The query is cached only when it has offers, so the cache holds the last query that
      // recommended something and an empty result can fall back to it.
      searchRecommendationCache.addItem(it)
    }
  }

  /**
   * A disposed CompositeDisposable immediately disposes anything added later, so a fresh one is
   * created for the next query's subscriptions.
   */
  private fun disposeRequests() {
    disposables.dispose()
    disposables = CompositeDisposable()
  }

  private fun fetchRecommendations(searchQuery: SearchQuery) {
    queryInput.value = AlternativeDatesComponent(searchQuery)
    offersController?.setLoading()
    // With debounce, an event is delivered only after 500 ms pass with no newer one, so a quick
    // burst shows only its last event.
    searchStateSource?.get()
      ?.subscribeOn(Schedulers.io())
      ?.debounce(500, TimeUnit.MILLISECONDS)
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribeBy(
        onError = {
          offersController?.setError(LoadState.NETWORK)
          it.printStackTrace()
          OpsMessageHandler.handle(
            OpsMessageBuilder()
              .exception(Exception(it))
              .level(RemoteLogMessage.Level.Error)
              .errorType(RemoteLogMessage.ErrorType.DATA)
              .build()
          )
        },
        onComplete = {},
        onNext = {
          // Empty or retried results fall back to the cached recommendation query
          when (it) {
            is SearchResultStore.SearchEvent.Refresh -> {
              offersController?.setError(
                LoadState.LOADING_MORE_OFFERS
              )
            }
            is SearchResultStore.SearchEvent.Retry -> {
              offersController?.setError(LoadState.LOADING_OFFERS)
              // loadCachedQuery can call onSearchQueryChanged, which disposes this subscription
              // while it is delivering this event.
              loadCachedQuery()
            }
            is SearchResultStore.SearchEvent.Offers -> {
              publishOffers(it.offers)
            }
            is SearchResultStore.SearchEvent.Empty -> {
              // Clears the adapter and generator first; an empty list is never cached, so the
              // cache still holds the last query that had offers.
              publishOffers(emptyList())
              loadCachedQuery()
            }
            // Metadata, nearby and flexible results are not shown in the recommendations.
            else -> Unit
          }
        }
      )?.
        addTo(
        disposables
      )
  }

  private fun onSearchQueryChanged(searchQueryWithSearchMeta: SearchQueryWithSearchMeta) {
    // Queries without metadata or a search id are dropped.
    val searchId = searchQueryWithSearchMeta.searchResultMetadata?.searchId ?: return
    // The same search id means the same search, for example a cached query that is already
    // current, so nothing is reloaded.
    if (searchId == searchQueryWithMeta?.searchResultMetadata?.searchId) {
      return
    }
    searchQueryWithMeta = searchQueryWithSearchMeta
    val recommendationsSource =
      RecommendationsSource(
        searchQueryWithSearchMeta.searchQuery,
        searchQueryWithSearchMeta.searchResultMetadata,
        recommendationsUseCase
      )
    // Old subscriptions are cancelled before the new ones are added, so the previous query's
    // events cannot update the new state.
    disposeRequests()
    loadAlternativeOffers(searchQueryWithSearchMeta.searchQuery)
    searchStateSource = SearchResultsPresenter(recommendationsSource, true)
    // Starts a fresh view state for the new query; generator items are later copied into it.
    currentViewState = ResultListViewState(searchQuery = SearchQuery(searchQueryWithSearchMeta.searchQuery))
    fetchRecommendations(searchQueryWithSearchMeta.searchQuery)
  }

  /**
   * Last accepted query; null until a query with a search id arrives.
   */
  fun getSearchMeta() = searchQueryWithMeta

  private fun loadCachedQuery() {
    searchRecommendationCache.getItem()?.let { searchQuery ->
      onSearchQueryChanged(searchQuery)
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Final disposal; no new composite is needed after the ViewModel is cleared.
    disposables.dispose()
  }

  companion object
}

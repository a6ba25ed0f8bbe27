/*
 * Loads recommended offers for one offer id and search query and publishes them as a LiveData view
 * state. loadRecommendations clears old subscriptions, builds a SearchResultItemsGenerator whose
 * result items are copied into the current view state, then builds a SearchResultsPresenter from a
 * DeepLinkRequest whose debounced events go to the adapter and the generator. Each assignment to
 * currentViewState passes through a delegate that pushes the value to the LiveData returned by
 * getViewStateData. All subscriptions share one CompositeDisposable, which is replaced on each
 * load and disposed when the ViewModel is cleared.
 */
package com.brarivia.brarivia.ui.home.recommendation

import offerlist.OffersAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.OfferWithState
import livedata.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.monitoring3.OpsMessageHandler
import recent.DeepLinkRequest
import search.SearchRepository
import app.search2.SearchResultItemsGenerator
import app.search2.SearchResultStore
import app.search2.SearchResultStore.SearchEvent
import app.search3.SearchResultsPresenter
import app.search.ui.LoadState
import app.search.ui.ResultListViewState
import app.search.ui.ResultsLayout
import app.search.ui.AlternativeDatesComponent
import java.util.concurrent.TimeUnit

class OfferRecommendationsViewModel(
    private val recommendationsUseCase: SearchRepository
) : ViewModel() {

    /**
     * Completion handler that ignores the event; it is used as onComplete for the search stream.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // no op
        }
    }

    /**
     * Shared error handler: prints the stack trace, then wraps the throwable in an Exception and
     * sends it through OpsMessageHandler at Error level with the DATA error type.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            error.printStackTrace()
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .exception(Exception(error))
                    .level(RemoteLogMessage.Level.Error)
                    .errorType(RemoteLogMessage.ErrorType.DATA)
                    .build()
            )
        }
    }

    /**
     * Stays null until loadRecommendations sets it, so debounceSearch subscribes to nothing before
     * then.
     */
    private var dataSource: SearchResultStore? = null
    /**
     * Set by loadAlternativeOffers; it also receives offers and loading or error states from the
     * search stream.
     */
    private var view: SearchResultItemsGenerator? = null
    private var adapter: OffersAdapter? = null


    /**
     * This is a var because resetDisposables swaps in a fresh instance, since a disposed
     * CompositeDisposable immediately disposes anything added to it later.
     */
    private var disposables = CompositeDisposable()

    private val viewStateLiveData = MutableLiveData<ResultListViewState?>()

    private val viewStateDelegate = ViewStateObserver(null)

    /**
     * ObservableProperty calls afterChange after every set, even when the new value equals the old
     * one, so every assignment reaches LiveData observers.
     */
    private inner class ViewStateObserver(initialValue: ResultListViewState?)
        : ObservableProperty<ResultListViewState?>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: ResultListViewState?,
            newValue: ResultListViewState?
        ) {
            // setValue has to run on the main thread, and both subscriptions below observe on
            // AndroidSchedulers.mainThread().
            viewStateLiveData.value = newValue
        }
    }


    private var currentViewState: ResultListViewState? by viewStateDelegate

    /**
     * Sends the same list to the adapter and the generator; a null target is skipped.
     */
    private fun applyOffers(list: List<OfferWithState>) {


        adapter?.setOffers(list)
        view?.setOffers(list)

    }

    /**
     * Publishes the query, marks the generator as loading, then subscribes to the presenter
     * stream. debounce drops any event that is followed by another within 500 ms, so only the last
     * event of a burst arrives; for example, Offers events at 0 ms and 300 ms produce just the
     * second one, at about 800 ms.
     */
    private fun debounceSearch(
        query: SearchQuery
    ) {
        queryRelay.value =
            AlternativeDatesComponent(
                query
            )

        view?.setLoading()

        dataSource
            ?.get()
            ?.subscribeOn(Schedulers.io())
            ?.debounce(500, TimeUnit.MILLISECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.let { searchObservable ->
                searchObservable.subscribeBy(
                    onError = { error ->
                        view?.setError(LoadState.NETWORK)
                        error.printStackTrace()
                        OpsMessageHandler.handle(
                            OpsMessageBuilder()
                                .exception(Exception(error))
                                .level(RemoteLogMessage.Level.Error)
                                .errorType(RemoteLogMessage.ErrorType.DATA)
                                .build()
                        )
                    },
                    onComplete = NoOpAction,
                    onNext = { searchEvent ->
                        when (searchEvent) {
                            is SearchEvent.Empty -> {
                                // An Empty event clears the list, so offers from an earlier event
                                // do not stay on screen.
                                applyOffers(
                                    emptyList()
                                )
                            }
                            is SearchEvent.Offers -> {
                                applyOffers(searchEvent.offers)
                            }
                            is SearchEvent.Retry -> {
                                // Retry and Refresh are both shown as error states, each with a
                                // different LoadState.
                                view?.setError(LoadState.LOADING_OFFERS)
                            }
                            is SearchEvent.Refresh -> {
                                view?.setError(LoadState.LOADING_MORE_OFFERS)
                            }
                            // Metadata, nearby and flexible results are not shown here.
                            else -> Unit
                        }
                    }
                )
            }
            ?.addTo(disposables)
    }


    private val queryRelay =
        SingleLiveEvent<AlternativeDatesComponent>()


    /*
     Loads alternative offers for the given query
     */
    private fun loadAlternativeOffers(query: SearchQuery) {
        // The generator is stored in view before subscribing, so calls from debounceSearch reach
        // it. Each emitted list is copied into the current state; if that state is null, the copy
        // is null too and the list is dropped.
        SearchResultItemsGenerator(
            searchQuery = query,
            hasAppRatingItem = false,
            mode = ResultsLayout.ALTERNATIVE_OFFERS
        )
            .also { generator -> this.view = generator }
            .observeResultItems()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeBy(
                onError = ErrorLogger,
                onNext = { list -> currentViewState = currentViewState?.copy(searchResults = list) }
            )
            ?.addTo(disposables)
    }

    /**
     * Stops every running stream before a new load, so events for a previous offer cannot
     * overwrite the new state.
     */
    private fun resetDisposables() {
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun getViewStateData(): LiveData<ResultListViewState?> {
        return viewStateLiveData
    }

    /**
     * Order matters here: old streams are stopped first; the generator exists before
     * debounceSearch calls setLoading on it; and the state is set to a fresh ResultListViewState
     * with a copied query, so the generator's copy calls have a non-null base.
     */
    fun loadRecommendations(offerId: String, searchQuery: SearchQuery) {
        val deepLinkRequest = DeepLinkRequest(offerId, searchQuery, recommendationsUseCase)
        resetDisposables()
        loadAlternativeOffers(searchQuery)
        dataSource = SearchResultsPresenter(deepLinkRequest, removeUnavailable = true)
        currentViewState = ResultListViewState(
            searchQuery = SearchQuery(searchQuery)
        )
        debounceSearch(searchQuery)
    }

    companion object
}

/*
 * Loads paged reviews for one offer and sort order, turns each emitted page into a
 * ReviewsViewState with statistics, list items and the first text review, and exposes it as an Lce
 * through getViewState and the derived summary. Assigning currentViewState or
 * currentTranslationStatus posts to the matching LiveData, so state changes go through assignment
 * and may come from any thread. get has to run before setSortOrder or retry have any effect, since
 * both rely on the currentOfferId and reviewsRequest it sets. Translating a review reports its
 * result separately through getTranslationStatus, and updateReview swaps a review into the current
 * state.
 */
package com.brarivia.brarivia.ui.details.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.ui.util.data.Lce
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.monitoring3.OpsMessageHandler
import app.review.ReviewErrorSource
import app.review.ReviewItemGenerator
import app.review.ReviewListItem
import app.review.ReviewTranslator
import app.review.ReviewsPager
import app.review.ReviewsPager.SortOrder
import app.review.ReviewsPagerFactory
import app.review.ReviewsViewState
import app.review.ReviewStatistics
import java.util.Locale
import kotlin.properties.Delegates

class ReviewsViewModel(
    private val translationUseCase: ReviewTranslator,
    private val dataSourceFactory: ReviewsPagerFactory,
    private val reviewItemGenerator: ReviewItemGenerator
) : ViewModel() {

    /**
     * Created anew by requestReviews on each non-cached get; retry pages through it.
     */
    private var reviewsRequest: ReviewsPager? = null

    private var currentOfferId: String? = null
    /**
     * Holds the latest total from the statistics, set on each emission.
     */
    private var reviewCount: Int = 0

    private val viewStateLiveData = MutableLiveData<Lce<ReviewsViewState, ReviewErrorSource>>()

    /**
     * Every assignment, even of an equal value, posts to viewStateLiveData; the initial Loading is
     * not posted, so observers get no value until get runs.
     */
    private var currentViewState: Lce<ReviewsViewState, ReviewErrorSource> by Delegates.observable(
            initialValue = Lce.Loading,
            onChange = { _, _, newValue -> viewStateLiveData.postValue(newValue) })

    fun getTranslationStatus(): LiveData<Lce<ReviewListItem.Text, ReviewErrorSource>> = translationStatusLiveData

    private val translationStatusLiveData =
            MutableLiveData<Lce<ReviewListItem.Text, ReviewErrorSource>>()

    /**
     * Same posting rule as currentViewState, feeding translationStatusLiveData.
     */
    private var currentTranslationStatus: Lce<ReviewListItem.Text, ReviewErrorSource> by Delegates.observable(
            initialValue = Lce.Loading,
            onChange = { _, _, newValue -> translationStatusLiveData.postValue(newValue) })

    /**
     * A var because requestReviews replaces it after clearing; translation subscriptions live here
     * too, so a new load disposes a translation in flight.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    fun getViewState(): LiveData<Lce<ReviewsViewState, ReviewErrorSource>> = viewStateLiveData

    /** The review summary card: the statistics of the loaded reviews and how the card behaves. */
    data class ReviewSummary(
        val statistics: ReviewStatistics,
        val isExpandable: Boolean = true,
        val isClickable: Boolean = true
    )

    /** Follows the view state: a summary once reviews are loaded, otherwise loading or the error. */
    val summary: LiveData<Lce<ReviewSummary, ReviewErrorSource>> = viewStateLiveData.map { state ->
        when (state) {
            is Lce.Success -> Lce.Success(ReviewSummary(state.data.statistics))
            is Lce.Error -> state
            // An error passes through unchanged; a success keeps only the statistics, with both
            // summary flags at their default true.
            Lce.Loading -> Lce.Loading
        }
    }

    /** The summary as a screen shows it, e.g. fixed (not expandable or clickable) on the offer page. */
    var shownSummary: ReviewSummary? = null
        private set

    fun updateSummary(value: ReviewSummary) {
        shownSummary = value
    }

    private var sortOrder = SortOrder.DATE_DSC

    fun setSortOrder(value: SortOrder) {
        // get runs before sortOrder is updated, so it sees sortBy differ from sortOrder and
        // reloads: from DATE_DSC to another order the cache check fails and a new pager is made.
        // With no offer loaded yet, only the stored order changes.
        currentOfferId?.let {
            get(it, value)
        }
        sortOrder = value
    }

    fun translateReview(review: ReviewListItem.Text, locale: Locale) {
        // Loading is posted first so the row can show progress; only the translation status
        // changes, never the view state.
        currentTranslationStatus = Lce.Loading
        translationUseCase.getTranslation(review, locale)
                .subscribeBy(onError = {
                    currentTranslationStatus = Lce.Error(ReviewErrorSource.NETWORK)
                    it.printStackTrace()
                    OpsMessageHandler.handle(OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build())
                }, onSuccess = {
                    currentTranslationStatus = Lce.Success(data = it)
                })
                .addTo(disposables)
    }

    fun updateReview(reviewUpdated: ReviewListItem.Text) {
        // Only when the current state carries data; the review replaces offerReview and the rest
        // of the state is kept.
        currentViewState.data?.let {
            currentViewState = Lce.Success(data = it.copy(
                    offerReview = reviewUpdated
            ))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending page loads and translations so none post after the ViewModel is gone.
        disposables.clear()
    }

    fun get(offerId: String, sortBy: SortOrder = sortOrder) {
        // Same offer and order with a loaded state: reassigning the current data re-posts it
        // without a new request; any other call, including one after an error, reloads.
        if (currentOfferId == offerId &&
                sortBy == sortOrder &&
                currentViewState is Lce.Success<*>) {
            currentViewState = Lce.Success(data = (currentViewState as Lce.Success<ReviewsViewState>).data)
            return
        }

        currentOfferId = offerId
        currentViewState = Lce.Loading
        requestReviews(offerId, sortBy)
        reviewsRequest?.observeReviews()
                ?.map { details ->
                    reviewCount = details.statistics.reviewCount
                    // buildItems receives the count, average rating, this page's reviews, hasMore
                    // and rating details; the next step inspects the result for Text, Aggregated
                    // and LoadMore entries.
                    val items: List<ReviewListItem> = reviewItemGenerator.buildItems(
                            reviewCount,
                            details.statistics.averageRating,
                            details.reviews,
                            details.hasMore,
                            details.statistics.averageRatingDetails
                    )

                    val stats = ReviewStatistics(reviewCount = details.statistics.reviewCount,
                            textReviewCount = details.statistics.textReviewCount,
                            averageRating = details.statistics.averageRating)
                    // The first text item becomes the state's offerReview, null when the page has
                    // none.
                    val reviewListItems = items.firstOrNull { it is ReviewListItem.Text }
                    ReviewsViewState(
                            stats,
                            items,
                            reviewListItems as ReviewListItem.Text?
                    )
                }
                ?.flatMap { reviewsViewState ->
                    // With no displayable reviews yet, request the next page if one is offered
                    if (!reviewsViewState.reviewItems.any {
                                it is ReviewListItem.Text || it is ReviewListItem.Aggregated
                            }) {
                        // For example, a page with no Text or Aggregated items but a LoadMore
                        // entry calls retry to load the next page; the empty state is still
                        // emitted.
                        if (reviewsViewState.reviewItems.any { it is ReviewListItem.LoadMore }) {
                            retry()
                        }
                    }
                    // The page's state is emitted unchanged; the retry above is the only side
                    // effect of this step.
                    io.reactivex.Flowable.just(reviewsViewState)
                }
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribeBy(
                        onError = {
                            currentViewState = Lce.Error(ReviewErrorSource.NETWORK)
                            it.printStackTrace()
                            OpsMessageHandler.handle(OpsMessageBuilder()
                                    .exception(Exception(it))
                                    .level(RemoteLogMessage.Level.Error)
                                    .errorType(RemoteLogMessage.ErrorType.DATA)
                                    .build())
                        }, onNext = {
                    currentViewState = Lce.Success(data = it)
                })
                ?.addTo(disposables)
    }

    fun retry() {
        // Does nothing until get has created a pager.
        reviewsRequest?.loadNextPage()
    }

    private fun requestReviews(offerId: String, sortBy: SortOrder) {
        this.reviewsRequest = dataSourceFactory.createPager(offerId, sortBy)
        // Clearing disposes the previous pager's subscription before the new one is added, so
        // results for an older offer or order cannot overwrite the state.
        disposables.clear()
        disposables = io.reactivex.disposables.CompositeDisposable()
    }
}

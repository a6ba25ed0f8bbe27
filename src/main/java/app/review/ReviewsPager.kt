/*
 * Pages through an offer's reviews ten at a time and publishes the accumulated list to a replaying
 * subject. observeReviews fetches page 0, stores the cursor and replaces the list. loadNextPage
 * then follows the cursor's pageIndex, appends the results and republishes the whole list with
 * fresh statistics. Both requests run on the io scheduler and deliver on computation, changing
 * cursor, reviews and lastRequestedPageIndex from there. Errors terminate the subject and are
 * reported to the ops handler. Call observeReviews first, because only it sets the first cursor.
 */
package app.review

import api.OfferApi
import app.monitoring3.OpsMessageHandler
import com.brarivia.brarivia.data.model.review.Review
import com.brarivia.brarivia.data.model.review.ReviewResponse
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy

class ReviewsPager(
    private val offerId: String,
    private val offersApi: OfferApi,
    private val sortBy: SortOrder
) {
    enum class SortOrder { DATE_ASC, DATE_DSC, RATING_ASC, RATING_DSC }

    data class ReviewsData(
        val statistics: ReviewResponse.Metadata.Statistics,
        val reviews: List<Review>,
        val hasMore: Boolean
    )

    /**
     * Null before the first response and whenever the last response had no further page; its
     * pageIndex is the next page to request.
     */
    private var cursor: ReviewResponse.Metadata.Cursor? = null
    /**
     * Page currently in flight. It is cleared on success or error, so the same index can be
     * requested again after a failure.
     */
    private var lastRequestedPageIndex: Int? = null
    private var reviews: List<Review> = emptyList()
    /**
     * Replays the latest ReviewsData to late subscribers; after onError the subject is terminated,
     * so later onNext calls have no effect.
     */
    private val data: BehaviorSubject<ReviewsData> = BehaviorSubject.create()

    private val disposables = CompositeDisposable()

    fun observeReviews(): Flowable<ReviewsData> {
        // Each call starts a new first-page request and replaces the stored list, yet returns the
        // same subject.
        offersApi.getReviews(offerId, sortBy.toString(), 0, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribeBy({
                data.onError(it)
                it.printStackTrace()
                OpsMessageHandler.handle(
                    OpsMessageBuilder()
                        .exception(Exception(it))
                        .level(RemoteLogMessage.Level.Error)
                        .errorType(RemoteLogMessage.ErrorType.DATA)
                        .build()
                )
            }, { response ->
                cursor = response.metaData.cursor
                reviews = response.reviews.toList()
                data.onNext(
                    ReviewsData(
                        response.metaData.statistics,
                        response.reviews,
                        hasMore = hasNextPage()
                    )
                )
            }).addTo(disposables)
        // BUFFER keeps every emission for slow subscribers instead of dropping any.
        return data.toFlowable(BackpressureStrategy.BUFFER)
    }

    fun loadNextPage() {
        val pageIndex = cursor?.pageIndex
        // Skip when there is no next page or that page is already being loaded
        if (pageIndex != null && lastRequestedPageIndex != pageIndex) {
            lastRequestedPageIndex = pageIndex
            offersApi.getReviews(offerId, sortBy.toString(), pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribeBy({
                    lastRequestedPageIndex = null
                    data.onError(it)
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build()
                    )
                }, { response ->
                    lastRequestedPageIndex = null
                    cursor = response.metaData.cursor
                    // Builds a new list so an already emitted ReviewsData keeps its own list; for
                    // example, 10 stored plus 10 fetched emits 20.
                    reviews = reviews.toMutableList().apply {
                        addAll(response.reviews)
                    }
                    data.onNext(
                        ReviewsData(
                            response.metaData.statistics,
                            reviews,
                            hasMore = hasNextPage()
                        )
                    )
                }).addTo(disposables)
        }
    }

    /**
     * True only when the latest response carried a cursor with a page index.
     */
    private fun hasNextPage() = cursor?.pageIndex != null
}

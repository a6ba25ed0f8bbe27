/*
 * Holds the home screen's search query, its booking feed cards and a count of pending reviews as
 * LiveData, and sends analytics when home sections first become visible. The setters change the
 * current SearchQuery in place and then assign it back, so observers are notified.
 * restoreLastSearch and applySearch replace the query instead. loadBookings reads the sorted
 * bookings once on an IO thread, then on the main thread publishes review cards followed by
 * upcoming booking cards. Building the review cards also sets the count. Subscriptions are
 * collected in one CompositeDisposable, which is disposed in onCleared.
 */
package com.brarivia.brarivia.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics3.Analytics
import app.booking2.BookingsUseCase
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.local.model.ReviewInteraction
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import app.avatar.DateParser.daysBetween
import app.extensions.DateHelper.isPast as isInPast
import app.feed.FeedItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.monitoring3.Monitoring
import monitoring.model.ErrorType as Category
import monitoring.model.ErrorEvent
import monitoring.model.Level as Severity
import app.recent.RecentSearchRepository
import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import java.util.Date

class HomeViewModel(
    private val recentSearchService: RecentSearchRepository,
    private val getBookingsUseCase: BookingsUseCase,
) : ViewModel() {
    /**
     * Starts with a default SearchQuery, so the setters' ?.apply always has an object to change.
     * Nothing shown here ever sets it to null.
     */
    private val searchQueryLiveData: MutableLiveData<SearchQuery> = MutableLiveData(SearchQuery())
    private val bookingCards: MutableLiveData<List<FeedItem>> = MutableLiveData()
    private val upcomingCount: MutableLiveData<Int> = MutableLiveData()

    // Whether each home section has already been reported as shown
    private val sectionVisibility =
        mutableMapOf(
            MarkerType.DiscoverRegion to false,
            MarkerType.GetInspired to false,
            MarkerType.PopularOffers to false,
            MarkerType.DiscoverMoreButton to false,
            MarkerType.Banner to false,
            MarkerType.UpcomingBooking to false,
            MarkerType.Recent to false,
        )

    private val disposables = CompositeDisposable()

    /**
     * Sends a generic analytics event with Home as the screen source; markerType and screen go
     * into the selection event.
     */
    private fun trackEvent(
        actionType: ActionType,
        markerType: MarkerType? = null,
        screen: String? = null,
    ) {
        Analytics.generic(
            eventData =
            SelectionPayload(
                type = ScreenSource.Home,
                action = actionType,
            ),
            selectionEvent = SelectionEvent(
                markerType = markerType,
                referencedId = screen,
            ),
        )
    }

    fun setDates(
        fromDate: Date?,
        toDate: Date?,
        flexibility: Flexibility,
    ) {
        // apply changes the existing instance. Assigning it back is what makes LiveData notify
        // observers, and they receive that same object.
        searchQueryLiveData.value =
            searchQueryLiveData.value?.apply {
                this.toDate = toDate
                this.fromDate = fromDate
                this.flexibility = flexibility
            }
    }

    fun updateOccupancy(
        adults: Int,
        children: Int,
        bedrooms: Int?,
        childrenAges: String?,
    ) {
        searchQueryLiveData.value =
            searchQueryLiveData.value?.apply {
                this.adults = adults
                this.children = children
                countOfSleepingRooms = bedrooms
                this.childrenAges = childrenAges
            }
    }

    fun setBrariviaId(brariviaId: Int?) {
        searchQueryLiveData.value =
            searchQueryLiveData.value?.apply {
                this.brariviaId = brariviaId
            }
    }

    /**
     * Takes the most recent entry from the repository's list that has either a search value or a
     * local search value.
     */
    fun restoreLastSearch() {
        val searches = recentSearchService.searches

        searches
            .firstOrNull { it.searchQuery.searchValue != null || it.searchQuery.localSearchValue != null }
            ?.let {
                // A saved query whose fromDate is in the past is ignored, and the current query
                // stays as it is. A query with no fromDate is always restored.
                if (it.searchQuery.fromDate != null) {
                    if (!isInPast(it.searchQuery.fromDate!!)) {
                        searchQueryLiveData.value =
                            it.searchQuery
                    }
                } else {
                    searchQueryLiveData.value =
                        it.searchQuery
                }
            }
    }

    /**
     * Reports Show once per section until that section drops out of the visible list. For example,
     * calls with [Banner], then [Banner], then [], then [Banner] send two Banner events. Keys not
     * in the initial map are never reported.
     */
    fun updateSectionVisibility(sectionsVisible: ArrayList<MarkerType>) {
        sectionVisibility.forEach {
            if (sectionsVisible.contains(it.key)) {
                if (!it.value) {
                    trackEvent(ActionType.Show, markerType = it.key, screen = null)
                    sectionVisibility[it.key] = true
                }
            } else {
                sectionVisibility[it.key] = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Stores the query in the recent-search repository, which is the list restoreLastSearch later
     * reads from.
     */
    fun search(searchQuery : SearchQuery) {
        // A null brariviaId becomes the text "null" in the metadata.
        recentSearchService.saveSearch(searchQuery, SearchResultMetadata(searchQuery.brariviaId.toString()))
    }

    /**
     * The casts expose the mutable fields as read-only LiveData. Only this class posts values to
     * them.
     */
    fun getBookingCards() = bookingCards as LiveData<List<FeedItem>>

    fun getUpcomingCount() = upcomingCount as LiveData<Int>

    fun getSearchQuery() = searchQueryLiveData as LiveData<SearchQuery>

    fun loadBookings() {
        // firstOrError takes only the first emission, then ends the subscription. A stream that
        // completes empty ends in onError. On error, the failure is reported to Monitoring and the
        // existing cards and count are left unchanged.
        getBookingsUseCase
            .getSortedBookings()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Monitoring.onError(
                        ErrorEvent(
                            it.message.toString(),
                            level = Severity.Error,
                            errorCode = null,
                            errorType = Category.Data,
                            stackTrace = it.stackTraceToString(),
                            tags = listOf("home", "booking"),
                            method = "getUpcomingBookings",
                            null,
                            null,
                        ),
                    )
                },
                onSuccess = { bookings ->
                    val bookingCards = buildReviewCards(bookings) + buildBookingCards(bookings)

                    this.bookingCards.value = bookingCards
                },
            ).addTo(disposables)
    }

    /**
     * Does nothing when searchValue is null. Otherwise it publishes a copy made with the copy
     * constructor, keeping the text, region ids and brariviaId. It clears the local search value,
     * map bounds and ski resorts.
     */
    fun applySearch(searchQuery: SearchQuery) {
        searchQuery.searchValue?.let { searchValue ->
            searchQueryLiveData.value =
                SearchQuery(searchQuery).apply {
                    localSearchValue = null
                    this.searchValue = searchValue
                    regionIds = searchQuery.regionIds
                    brariviaId = searchQuery.brariviaId
                    latNE = null
                    latSW = null
                    lngNE = null
                    lngSW = null
                    skiResorts = null
                }
        }
    }

    /**
     * Keeps bookings whose review exists and is not yet submitted, and whose daysBetween from now
     * to checkout is at most 14. A null review fails the submitted == false test, so the
     * mapNotNull below keeps every filtered booking.
     */
    private fun buildReviewCards(bookings: List<BookingEntity>?): List<FeedItem> {
        val bookingsPlannedForReviewing =
            bookings?.filter {
                (it.review?.submitted == false) &&
                    daysBetween(Date(), it.bookingDetails.checkout) <= 14
            } ?: emptyList()

        // Also sets upcomingCount as a side effect. Only bookings with ReviewInteraction.NONE are
        // counted, so the count can be lower than the number of review cards. A null bookings list
        // gives 0.
        upcomingCount.value = bookingsPlannedForReviewing.count { it.reviewInteraction == ReviewInteraction.NONE }

        return bookingsPlannedForReviewing.mapNotNull { bookingEntity ->
            bookingEntity.review?.let { review ->
                FeedItem.ReviewItem(
                    reviewId = review.id,
                    bookingId = bookingEntity.bookingDetails.bookingId,
                    location = bookingEntity.offer?.location?.name ?: "",
                    imgUrl = bookingEntity.offer?.photoUrl ?: "",
                )
            }
        }
    }

    /**
     * Skips bookings whose checkout is in the past or that are cancelled. A missing offer produces
     * empty title and image strings, and a null list produces no cards.
     */
    private fun buildBookingCards(bookings: List<BookingEntity>?): List<FeedItem> =
        bookings?.filter { !isInPast(it.bookingDetails.checkout) && !it.bookingDetails.isCancelled }?.map { booking ->
            FeedItem.UpcomingBookingItem(
                bookingId = booking.bookingDetails.bookingId,
                title = booking.offer?.name ?: "",
                imgUrl = booking.offer?.photoUrl ?: "",
                travelDates = Pair(booking.bookingDetails.checkin, booking.bookingDetails.checkout),
            )
        } ?: emptyList()
}

/*
 * Loads the user's bookings as a stream, turns each emission into sectioned list rows and review
 * prompts published through LiveData, then checks bookings not yet checked against the server.
 * Bookings the server answers with 404 are deleted locally, and bookings that still exist get
 * their review interaction promoted from NONE to SEEN. Every Rx chain runs on the io scheduler, is
 * observed on the main thread and is added to one CompositeDisposable. Nothing is loaded until
 * loadBookings is called, which also resets the record of checked bookings.
 */
package com.brarivia.brarivia.ui.booking.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.booking.list.BookingListItem
import app.booking.list.BookingPeriod
import app.booking.list.DividerType
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.local.model.ReviewInteraction
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.ui.booking.add.BookingLookup
import app.extensions.DateHelper
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.subscribeBy
import monitoring.model.ErrorType as LogCategory
import monitoring.model.ErrorEvent as LogEvent
import monitoring.model.Level as LogLevel
import app.monitoring3.Monitoring
import app.monitoring3.OpsMessageHandler
import booking.presentation.BookingReviewPresentationItem
import retrofit2.HttpException
import app.booking2.BookingsUseCase

class BookingListViewModel(
    private val getBookingsUseCase: BookingsUseCase,
    private val addBookingUseCase: BookingLookup
) : ViewModel() {

    private val bookingItems = MutableLiveData<List<BookingListItem>>()
    private val reviewItems = MutableLiveData<List<BookingReviewPresentationItem>>()
    /**
     * Uuids already sent for a server check since the last loadBookings. It is read and written
     * only from main-thread callbacks.
     */
    private val syncedUuids = ArrayList<String>()

    /**
     * Holds every subscription made here, so clearSubscriptions can stop them together.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // Checks each booking against the server only once per load
    private fun syncNewBookings(bookings: List<BookingEntity>) {
        val newBookings = ArrayList<BookingEntity>()
        for (booking in bookings) {
            if (!syncedUuids.contains(booking.uuid)) {
                newBookings.add(booking)
            }
        }

        for (booking in newBookings) {
            // The uuid is recorded before the request finishes, so a stream emission that arrives
            // while the check is in flight does not start a second check for it.
            syncedUuids.add(booking.uuid)

            val syncBooking = addBookingUseCase
                .getBookingForEmail(booking.uuid, booking.emailWarning, booking.userEmail)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

            syncBooking.subscribeBy(
                { error ->
                    if (error is HttpException && error.code() == 404) {
                        Log.e(TAG, "Booking ${booking.uuid} is not there anymore, removing it", error)
                        removeBooking(booking)
                    } else {
                        Log.e(TAG, "Something went wrong with booking ${booking.uuid}", error)
                    }
                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .exception(Exception(error))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build()
                    )
                },
                {
                    Log.d(TAG, "Booking ${booking.uuid} is still there. Nothing to do")
                    // Only NONE is promoted, so a SEEN, CLICKED or null interaction is left
                    // unchanged.
                    if (booking.reviewInteraction == ReviewInteraction.NONE) {
                        updateReviewInteraction(booking, ReviewInteraction.SEEN)
                    }
                }
            ).addTo(disposables)
        }
    }

    private fun buildBookingItems(bookings: List<BookingEntity>): List<BookingListItem> {
        // Cancellation takes priority over dates: a cancelled booking goes to the cancelled
        // section whatever its checkout is.
        val (cancelledBookings, currentBookings) = bookings.partition { it.bookingDetails.isCancelled }

        // partition keeps input order, so the ordering from getSortedBookings carries into each
        // section.
        val (upcomingBookings, pastBookings) = currentBookings.partition {
            DateHelper.isPast(it.bookingDetails.checkout).not()
        }
        val bookingItems = ArrayList<BookingListItem>()
        upcomingBookings.forEach {
            val period = BookingPeriod.fromDates(it.bookingDetails.checkin, it.bookingDetails.checkout)
            bookingItems.add(BookingListItem.Upcoming(it, period))
        }

        // Upcoming rows have no divider. A past or cancelled divider is added only when its
        // section is non-empty. For example, 2 upcoming, 0 past and 1 cancelled give 4 rows:
        // Upcoming, Upcoming, CancelledBookingDivider, Cancelled.
        if (pastBookings.isNotEmpty()) {
            bookingItems.add(BookingListItem.SectionDivider(DividerType.PastBookingDivider))
            pastBookings.forEach {
                bookingItems.add(BookingListItem.Past(it))
            }
        }

        if (cancelledBookings.isNotEmpty()) {
            bookingItems.add(BookingListItem.SectionDivider(DividerType.CancelledBookingDivider))
            cancelledBookings.forEach {
                bookingItems.add(BookingListItem.Cancelled(it))
            }
        }

        return bookingItems
    }

    private fun buildReviewItems(bookings: List<BookingEntity>?): List<BookingReviewPresentationItem> {
        val items = ArrayList<BookingReviewPresentationItem>()
        if (bookings != null) {
            for (booking in bookings) {
                // A null review makes this comparison false, so review is non-null inside the
                // block where review!! is read. A null reviewInteraction passes the CLICKED test
                // and is shown as NONE.
                if (booking.review?.submitted == false &&
                    booking.reviewInteraction != ReviewInteraction.CLICKED) {
                    items.add(BookingReviewPresentationItem(
                        bookingId = booking.bookingDetails.bookingId,
                        offerId = booking.bookingDetails.offerId,
                        offerLocation = booking.offer?.location?.name ?: "",
                        offerThumbnail = booking.offer?.photoUrl ?: "",
                        travelInfo = Pair(booking.bookingDetails.checkin, booking.bookingDetails.checkout),
                        reviewId = booking.review!!.id,
                        reviewInteraction = booking.reviewInteraction ?: ReviewInteraction.NONE
                    ))
                }
            }
        }
        return items
    }

    /**
     * Persists a copy of the booking with the new interaction. It does not touch the LiveData
     * values here.
     */
    fun updateReviewInteraction(booking: BookingEntity, reviewInteraction: ReviewInteraction) {
        val updateDisposable = addBookingUseCase
            .updateBooking(booking.copy(reviewInteraction = reviewInteraction))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        updateDisposable.subscribeBy(
            {
                Log.e(TAG, "Error during updating Booking", it)
            },
            {
                Log.d(TAG, "Booking successfully updated")
            }
        ).addTo(disposables)
    }

    fun clearSubscriptions() {
        // Disposes every active subscription, including the bookings stream, so no more rows are
        // posted until loadBookings runs again. The container itself stays usable.
        disposables.clear()
    }

    fun loadBookings() {
        // Clearing the record means every booking in the first emission of this load is checked
        // against the server again.
        syncedUuids.clear()
        val deviceBookingsDisposable = getBookingsUseCase
            .getSortedBookings()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        deviceBookingsDisposable.subscribeBy(
            onError = {
                Monitoring.onError(
                    LogEvent(
                        message = it.message.toString(),
                        level = LogLevel.Error,
                        errorType = LogCategory.Data,
                        stackTrace = it.stackTraceToString(),
                        tags = listOf("booking"),
                        method = "getBookings",
                    )
                )
            },
            onNext = {
                bookingItems.postValue(buildBookingItems(it))
                reviewItems.postValue(buildReviewItems(it))
                syncNewBookings(it)
            }
        ).addTo(disposables)
    }

    fun getBookingItems(): LiveData<List<BookingListItem>> = bookingItems

    fun getReviewItems(): LiveData<List<BookingReviewPresentationItem>> = reviewItems

    /**
     * Deletes the booking through the bookings use case. This is the path taken for 404 results in
     * syncNewBookings, and it only logs the outcome.
     */
    fun removeBooking(bookingEntity: BookingEntity) {
        val syncStateDisposable = getBookingsUseCase
            .removeBooking(bookingEntity)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        syncStateDisposable.subscribeBy(
            {
                Log.e(TAG, "Error during removing Booking from DB", it)
            },
            {
                Log.d(TAG, "Booking successfully removed from DB")
            }
        ).addTo(disposables)
    }

    companion object {
        private val TAG = BookingListViewModel::class.java.simpleName
    }
}

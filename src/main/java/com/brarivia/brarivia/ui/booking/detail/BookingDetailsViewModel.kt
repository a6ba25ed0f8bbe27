/*
 * Exposes one booking to a screen and lets it reload, re-check or delete that booking, and builds
 * a help-contact URL for it. Each use-case call runs on the io scheduler, reports back on the main
 * thread, and is added to a shared CompositeDisposable that onCleared disposes. Loaded bookings go
 * to a plain LiveData. Removal and failures go to a single-delivery event stream.
 * loadBookingIfNeeded and refresh both read the last booking posted by loadBooking, so they depend
 * on a load having delivered first.
 */
package com.brarivia.brarivia.ui.booking.detail

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import app.analytics.TextFormatter.formatIsoDate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import livedata.SingleLiveEvent
import config.DomainManager
import config.LanguageManager
import app.monitoring3.OpsMessageHandler
import app.extensions.appendPositiveQueryParameter
import app.extensions.appendQueryParameterIfNotNull
import app.booking2.BookingsUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date

class BookingDetailsViewModel(
    private val getBookingsUseCase: BookingsUseCase,
    private val domainManager: DomainManager,
    private val languageManager: LanguageManager,
    private val appInfo: AppInfo
) : ViewModel() {

    companion object {}

    /**
     * One-shot outcomes for the screen: Removed only after a delete completes, Error after a
     * failed load or delete; refresh failures never produce Error.
     */
    sealed class UiState {
        object Removed : UiState()
        object Error : UiState()
    }

    /**
     * Holds the most recent booking emitted by loadBooking; refresh and loadBookingIfNeeded read
     * it through booking.
     */
    private val bookingData = MutableLiveData<BookingEntity>()
    private val eventData = SingleLiveEvent<UiState>()
    private val disposables = CompositeDisposable()

    /**
     * Handles onNext rather than a single success, so every emission from the use-case stream
     * replaces the booking value, not just the first one.
     */
    fun loadBooking(bookingId: Int) {
        val booking = getBookingsUseCase.getBooking(bookingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        booking.subscribeBy(
            onError = {
                eventData.postValue(UiState.Error)
                it.printStackTrace()
                OpsMessageHandler.handle(
                    OpsMessageBuilder()
                        .exception(Exception(it))
                        .level(RemoteLogMessage.Level.Error)
                        .errorType(RemoteLogMessage.ErrorType.DATA).build()
                )
            },
            onNext = {
                Log.d("BookingDetailsVM", "Booking loaded from DB")
                bookingData.postValue(it)
            }
        ).addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every load, refresh and removal still running, so no callback posts to LiveData
        // after the ViewModel is gone.
        disposables.dispose()
    }

    val booking: LiveData<BookingEntity>
        get() = bookingData

    val events: LiveData<UiState>
        get() = eventData

    /**
     * The result is the domain hostname with /help/contact appended, plus locale, offer, guest
     * counts, ISO dates and client identity as query parameters. The extension helpers decide
     * whether offerId, the counts and the dates are added; for example, an embeddingClient value
     * reads android-<packageName>-<versionName>.
     */
    fun buildContactUrl(
        offerId: Int,
        checkIn: Date,
        checkOut: Date,
        adultsCount: Int,
        childrenCount: Int
    ): String = Uri.parse(domainManager.getDomain().hostname)
        .buildUpon()
        .appendPath("help")
        .appendPath("contact")
        .appendQueryParameter("locale", languageManager.getCurrentLocale().toLanguageTag())
        .appendQueryParameterIfNotNull("offerId", offerId)
        .appendPositiveQueryParameter("adults", adultsCount)
        .appendPositiveQueryParameter("children", childrenCount)
        .appendQueryParameterIfNotNull("checkin", formatIsoDate(checkIn))
        .appendQueryParameterIfNotNull("checkout", formatIsoDate(checkOut))
        .appendQueryParameter("frontendType", "android")
        .appendQueryParameter("embeddingClient", "android-${appInfo.packageName}-${appInfo.versionName}")
        .toString()

    /**
     * Does nothing until a booking has been posted. Otherwise it re-queries by uuid with the
     * current email warning and email. Success only logs, and errors are reported without
     * notifying the UI.
     */
    fun refresh() {
        booking.value?.let { entity ->
            val update = getBookingsUseCase.getBookingWithEmailWarning(entity.uuid, entity.emailWarning, entity.userEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            update.subscribeBy(
                onError = {
                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA).build()
                    )
                },
                onSuccess = {
                    Log.d(
                        "BookingDetailsVM",
                        "Booking ${entity.uuid} is still there. Nothing to do"
                    )
                }
            ).addTo(disposables)
        }
    }

    /**
     * The use-case call is a Completable, so success arrives in onComplete with no value; the
     * screen learns of it only through the Removed event.
     */
    fun removeBooking(bookingEntity: BookingEntity) {
        val removeBooking = getBookingsUseCase.removeBooking(bookingEntity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        removeBooking.subscribeBy(
            onError = {
                eventData.postValue(UiState.Error)
                it.printStackTrace()
                OpsMessageHandler.handle(
                    OpsMessageBuilder()
                        .exception(Exception(it))
                        .level(RemoteLogMessage.Level.Error)
                        .errorType(RemoteLogMessage.ErrorType.DATA).build()
                )
            },
            onComplete = {
                Log.d(
                    "BookingDetailsVM",
                    "Booking successfully removed from DB"
                )
                eventData.postValue(UiState.Removed)
            }
        ).addTo(disposables)
    }

    /**
     * Reloads unless the held booking has the same bookingId. If 42 is loaded, asking for 42
     * returns at once, while asking for 7, or asking before anything has loaded, calls
     * loadBooking.
     */
    fun loadBookingIfNeeded(bookingId: Int) {
        // The requested booking is already loaded
        if (booking.value?.bookingDetails?.bookingId == bookingId) {
            return
        }
        loadBooking(bookingId)
    }
}

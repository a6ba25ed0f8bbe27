/*
 * Holds the booking-calendar state for one offer: availability fetched from OfferApi on an io
 * thread and delivered on the main thread, plus the user's check-in and checkout selection, both
 * exposed as LiveData. The calendar asks getDateState and getSelectionState for each day.
 * getDateState rates a day either as a check-in or as a checkout, depending on whether the next
 * click will start a new stay. onDateClicked uses the same rating to decide whether a click starts
 * a stay, completes it or returns an error result. Until availability arrives, the check-in rating
 * treats every day that is not in the past as AVAILABLE.
 */
package com.brarivia.brarivia.ui.calendar

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.OfferApi
import app.analytics.BookingRules
import app.extensions.DateHelper
import com.brarivia.brarivia.model.AvailabilityCalendar
import com.brarivia.brarivia.ui.calendar.DayAvailability.AVAILABLE
import com.brarivia.brarivia.ui.calendar.DayAvailability.AVAILABLE_FOR_ACTION
import com.brarivia.brarivia.ui.calendar.DayAvailability.NOT_AVAILABLE
import com.brarivia.brarivia.ui.calendar.DayAvailability.NOT_AVAILABLE_ALREADY_BOOKED
import com.brarivia.brarivia.ui.calendar.DayAvailability.NOT_AVAILABLE_DATE_IN_PAST
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.util.Date
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers.io

@HiltViewModel
class CalendarViewModel @Inject constructor(private val offersApi: OfferApi) : ViewModel() {

    /**
     * Collects every subscription started by loadAvailability so onCleared can cancel them
     * together.
     */
    private val disposables = CompositeDisposable()
    private val selectedDates = MutableLiveData<SelectedDates>()
    private val availabilityData = MutableLiveData<AvailabilityCalendar>()
    /**
     * Fixed when the view model is created, so a screen left open past midnight keeps treating the
     * earlier day as today.
     */
    private val today = LocalDate.now()

    /**
     * Errors are only logged, so a failed load leaves the earlier calendar (or none) in place and
     * observers get no update.
     */
    fun loadAvailability(offerId: String) {
        offersApi.getAvailabilityCalendar(offerId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeBy(
                onError = {
                    Log.e("CalendarViewModel", "Error loading availability calendar", it)
                },
                onSuccess = {
                    availabilityData.value = it
                }
            )
            .addTo(disposables)
    }

    fun getAvailabilityLiveData(): LiveData<AvailabilityCalendar> = availabilityData

    /**
     * Rates a day as a check-in. Example: with checkinDates = [12], availabilities = [13] and
     * checkoutDates = [], day 12 gives AVAILABLE_FOR_ACTION, 13 gives AVAILABLE and 14 gives
     * NOT_AVAILABLE; with checkinDates null, every non-past day is AVAILABLE.
     */
    private fun getCheckinState(localDate: LocalDate): DayAvailability {
        if (localDate.isBefore(today)) {
            return NOT_AVAILABLE_DATE_IN_PAST
        }

        // The lists are searched with java.util.Date equality, so a day matches only if it equals
        // what DateHelper.toDate yields for it.
        val date = DateHelper.toDate(localDate)
        val availableDates = availabilityData.value?.availabilities
        val availableCheckouts = availabilityData.value?.checkoutDates
        val availableCheckins = availabilityData.value?.checkinDates
        return when {
            availableCheckins?.contains(date) == true -> AVAILABLE_FOR_ACTION
            availableCheckins != null && availableDates?.contains(date) != true &&
            availableCheckouts?.contains(date) != true -> NOT_AVAILABLE
            else -> AVAILABLE
        }
    }

    /**
     * Rates a day as a checkout for the current check-in; with no check-in selected, every
     * non-past day gets NOT_AVAILABLE.
     */
    private fun getCheckoutState(localDate: LocalDate): DayAvailability {
        if (localDate.isBefore(today)) {
            return NOT_AVAILABLE_DATE_IN_PAST
        }

        val date = DateHelper.toDate(localDate)
        val availableDates = availabilityData.value?.availabilities
        val checkInDay = getSelectedDatesLiveData().value?.checkIn ?: return NOT_AVAILABLE
        // The allowed checkouts depend on the chosen check-in, so they come from BookingRules
        // rather than from the raw checkoutDates list.
        val availableCheckouts =
            BookingRules.availableCheckouts(availabilityData.value, DateHelper.toDate(checkInDay))
        return when {
            availableCheckouts?.contains(date) == true -> AVAILABLE_FOR_ACTION
            availabilityData.value?.checkoutDates != null && availableDates?.contains(date) != true -> NOT_AVAILABLE
            else -> AVAILABLE
        }
    }

    /**
     * Cancels a pending availability request so its callback cannot write to the LiveData after
     * the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * A day that fails both ratings is shown as already booked. With no check-in chosen, the
     * checkout rating is always NOT_AVAILABLE, so any day the check-in rating rejects shows as
     * booked.
     */
    internal fun getDateState(date: LocalDate): DayAvailability {
        val checkinState = getCheckinState(date)
        val checkoutState = getCheckoutState(date)

        if (checkinState == NOT_AVAILABLE && checkoutState == NOT_AVAILABLE) {
            return NOT_AVAILABLE_ALREADY_BOOKED
        }

        // If there is no check-in yet or the selection passes isValidSelection, the next click
        // starts a new stay, so the check-in rating applies. Otherwise the click picks a checkout,
        // so the checkout rating applies.
        return if (selectedDates.value?.checkIn == null || selectedDates.value?.isValidSelection() == true) {
            checkinState
        } else {
            checkoutState
        }
    }

    fun getSelectedDatesLiveData(): LiveData<SelectedDates> = selectedDates

    /**
     * Branch order matters because the check-in day is tested before the range. Example: check-in
     * 10 and checkout 14 give 10 SELECTION_START, 11 to 13 SELECTED and 14 SELECTION_END; check-in
     * 10 alone gives ONLY_SELECTED_DATE.
     */
    internal fun getSelectionState(date: LocalDate): DaySelectionState {
        val checkIn = selectedDates.value?.checkIn
        val checkOut = selectedDates.value?.checkOut

        return when {
            date == checkIn && checkOut == null -> DaySelectionState.ONLY_SELECTED_DATE
            date == checkIn -> DaySelectionState.SELECTION_START
            checkIn != null && checkOut != null && date > checkIn && date < checkOut -> DaySelectionState.SELECTED
            date == checkOut -> DaySelectionState.SELECTION_END
            else -> DaySelectionState.NOT_SELECTED
        }
    }

    fun onDateClicked(date: LocalDate): DayClickResult {
        val currentSelectedDates = selectedDates.value ?: SelectedDates()
        val dateState = getDateState(date)

        when (dateState) {
            NOT_AVAILABLE_DATE_IN_PAST -> return DayClickResult.NotAvailable
            NOT_AVAILABLE_ALREADY_BOOKED -> return DayClickResult.ToolTipNotAvailable
            else -> {}
        }

        // getDateState rated the day as a check-in when the selection passes isValidSelection,
        // which matches the branch taken here, so dateState belongs to the click being handled.
        return if (currentSelectedDates.isValidSelection()) {
            // A new check-in needs a day listed in checkinDates, or any AVAILABLE day when the
            // calendar has no check-in list.
            if (dateState == AVAILABLE_FOR_ACTION ||
                (availabilityData.value?.checkinDates == null && dateState == AVAILABLE)
            ) {
                // Starting a new stay drops any previous checkout.
                selectedDates.value = SelectedDates(checkIn = date)
                DayClickResult.Valid
            } else {
                DayClickResult.NotValidCheckIn
            }
        } else {
            // The checkout must be strictly after the check-in, so clicking the same day or an
            // earlier one returns an error.
            if (date.isAfter(currentSelectedDates.checkIn)) {
                if (dateState == AVAILABLE_FOR_ACTION ||
                    (availabilityData.value?.checkoutDates == null && dateState == AVAILABLE)
                ) {
                    selectedDates.value = currentSelectedDates.copy(checkOut = date)
                    DayClickResult.Valid
                } else if (BookingRules.isStayAvailable(
                        availabilityData.value,
                        currentSelectedDates.checkIn?.let(DateHelper::toDate),
                        DateHelper.toDate(date)
                    )
                ) {
                    // The stay passes isStayAvailable, but the day did not rate as a usable
                    // checkout, so the error carries the minStayFor value for this check-in.
                    DayClickResult.ErrorNotValidCheckout(
                        BookingRules.minStayFor(
                            availabilityData.value,
                            currentSelectedDates.checkIn?.let(DateHelper::toDate)
                        )
                    )
                } else {
                    DayClickResult.ErrorNotValidCheckout()
                }
            } else {
                DayClickResult.ErrorNotValidCheckout()
            }
        }
    }

    /**
     * A pair that fails isValidSelection is dropped, and the current selection stays as it was.
     */
    fun setSelectedDates(checkIn: Date?, checkOut: Date?) {
        val selected = SelectedDates(
            checkIn?.let(DateHelper::toLocalDate),
            checkOut?.let(DateHelper::toLocalDate)
        )
        if (selected.isValidSelection()) {
            selectedDates.value = selected
        }
    }

    companion object
}

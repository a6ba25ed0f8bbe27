/*
 * Holds the date picker's check-in, checkout and flexibility, seeded from saved state and changed
 * by setters that each emit a modified copy on state. Only apply produces output: a one-shot Apply
 * event on events carrying either the current state or, when no full range is set, an empty
 * exact-dates state.
 */
package com.brarivia.brarivia.ui.search.datepicker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.getDate
import com.brarivia.brarivia.data.domain.search.Flexibility
import datepicker.DatePickerState
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DatePickerViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing or unrecognised "flexibility" string falls back to EXACT_DATES; the saved value
     * must equal an enum constant's name exactly, case included.
     */
    private val initialState = DatePickerState(
        checkInDate = savedStateHandle.getDate("checkIn"),
        checkoutDate = savedStateHandle.getDate("checkOut"),
        flexibility = savedStateHandle.get<String>("flexibility")
            ?.let { flexibility ->
                Flexibility.values().find { it.name == flexibility }
            } ?: Flexibility.EXACT_DATES
    )

    private val stateFlow = MutableStateFlow(initialState)

    val state: StateFlow<DatePickerState>
        get() = stateFlow

    /**
     * With no replay or buffer, an Apply emitted while nothing collects events is lost, and emit
     * suspends until the current collectors receive it.
     */
    private val eventFlow = MutableSharedFlow<DatePickerEvent>()

    val events: SharedFlow<DatePickerEvent>
        get() = eventFlow

    fun apply() {
        viewModelScope.launch {
            val state = stateFlow.value
            if (state.hasDateRange) {
                eventFlow.emit(
                    DatePickerEvent.Apply(state)
                )
            } else {
                // Without a complete date range, the dates are dropped and exact dates are applied.
                eventFlow.emit(
                    DatePickerEvent.Apply(
                        state.copy(
                            checkInDate = null,
                            checkoutDate = null,
                            flexibility = Flexibility.EXACT_DATES
                        )
                    )
                )
            }
        }
    }

    /**
     * Keeps check-in and flexibility, dropping only the checkout date.
     */
    fun clearCheckout() {
        viewModelScope.launch {
            stateFlow.emit(
                stateFlow.value.copy(checkoutDate = null)
            )
        }
    }

    /**
     * Produces the same empty exact-dates state that apply falls back to, but only in state; no
     * event is emitted.
     */
    fun reset() {
        viewModelScope.launch {
            stateFlow.emit(
                DatePickerState(
                    checkInDate = null,
                    checkoutDate = null,
                    flexibility = Flexibility.EXACT_DATES
                )
            )
        }
    }

    fun setDates(checkIn: Date?, checkOut: Date?) {
        viewModelScope.launch {
            val oldValue = stateFlow.value
            val newValue = stateFlow.value.copy(
                checkInDate = checkIn,
                checkoutDate = checkOut
            )
            // Emits only when the dates actually change, so repeated calls with the same pair
            // produce no new state.
            if (newValue != oldValue) {
                stateFlow.emit(newValue)
            }
        }
    }

    fun setFlexibility(flexibility: Flexibility) {
        viewModelScope.launch {
            stateFlow.emit(
                stateFlow.value.copy(flexibility = flexibility)
            )
        }
    }
}

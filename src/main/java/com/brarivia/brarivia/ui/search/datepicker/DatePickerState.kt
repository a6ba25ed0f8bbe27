/*
 * Defines the apply event that carries the date picker's state.
 */
package com.brarivia.brarivia.ui.search.datepicker

import datepicker.DatePickerState as PickerState

sealed class DatePickerEvent {
    data class Apply(
        val state: PickerState,
    ) : DatePickerEvent()
}

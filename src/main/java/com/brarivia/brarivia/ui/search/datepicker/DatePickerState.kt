package com.brarivia.brarivia.ui.search.datepicker

import picker.PickerState

/**
 * Sealed, so a when over it needs no else branch; Apply wraps the picker's state.
 */
sealed class DatePickerState {
    data class Apply(
        val state: PickerState,
    ) : DatePickerState()
}

/*
 * A check-in and check-out pair. It is valid when both dates or neither is set; one date alone is
 * invalid.
 */
package com.brarivia.brarivia.ui.calendar

import java.time.LocalDate

data class SelectedDates(
    val checkIn: LocalDate? = null,
    val checkOut: LocalDate? = null,
) {
    fun isValidSelection(): Boolean {
        val isValidCompleteSelection = checkIn != null && checkOut != null
        val isNoSelection = checkIn == null && checkOut == null
        return isValidCompleteSelection || isNoSelection
    }
}

/*
 * Error state of the add-booking screen that carries which AddBookingErrorType occurred.
 */
package com.brarivia.brarivia.ui.booking.add

data class AddBookingErrorState(
    val error: AddBookingErrorType,
) : AddBookingState() {
    override fun toString(): String = "AddBookingError(error=$error)"
}

/*
 * The kinds of add-booking failure; AddBookingForm.showError maps each one to a message string.
 */
package com.brarivia.brarivia.ui.booking.add

enum class AddBookingErrorType {
    NOT_FOUND,
    GENERIC,
}

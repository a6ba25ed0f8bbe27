/*
 * Sealed base of the add-booking screen states, which the idle, loading and error states extend.
 */
package com.brarivia.brarivia.ui.booking.add

sealed class AddBookingState

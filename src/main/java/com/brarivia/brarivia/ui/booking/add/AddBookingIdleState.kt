/*
 * Singleton add-booking state with no data, used for the idle screen.
 */
package com.brarivia.brarivia.ui.booking.add

object AddBookingIdleState : AddBookingState()

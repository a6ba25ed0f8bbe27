/*
 * Singleton add-booking state with no data, used while a lookup runs.
 */
package com.brarivia.brarivia.ui.booking.add

object AddBookingLoadingState : AddBookingState()

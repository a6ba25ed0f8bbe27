/*
 * Wraps the fragment's openReservationDetails as a no-argument Unit callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class OpenReservationDetailsRef(
    private val receiver: BookingDetailFragment,
) : Function0<Unit> {
    override fun invoke() = receiver.openReservationDetails()
}

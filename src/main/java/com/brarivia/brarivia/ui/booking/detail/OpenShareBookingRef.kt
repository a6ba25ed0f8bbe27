/*
 * Wraps the fragment's shareBooking as a no-argument Unit callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class OpenShareBookingRef(
    private val receiver: BookingDetailFragment,
) : Function0<Unit> {
    override fun invoke() = receiver.shareBooking()
}

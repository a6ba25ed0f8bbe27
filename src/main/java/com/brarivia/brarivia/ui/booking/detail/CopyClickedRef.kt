/*
 * Forwards the received string to the fragment's copyBookingId as a callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class CopyClickedRef(
    private val receiver: BookingDetailFragment,
) : Function1<String, Unit> {
    override fun invoke(text: String) = receiver.copyBookingId(text)
}

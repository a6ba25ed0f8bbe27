/*
 * Wraps the fragment's openCancellationActivity as a no-argument Unit callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class CancelBookingRef(
    private val receiver: BookingDetailFragment,
) : Function0<Unit> {
    override fun invoke() = receiver.openCancellationActivity()
}

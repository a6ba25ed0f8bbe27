/*
 * Wraps the fragment's showCancellationDetails as a no-argument Unit callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class OpenCancellationDetailsRef(
    private val receiver: BookingDetailFragment,
) : Function0<Unit> {
    override fun invoke() = receiver.showCancellationDetails()
}

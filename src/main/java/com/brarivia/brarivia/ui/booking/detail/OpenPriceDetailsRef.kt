/*
 * Wraps the fragment's openPriceDetails as a no-argument Unit callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class OpenPriceDetailsRef(
    private val receiver: BookingDetailFragment,
) : Function0<Unit> {
    override fun invoke() = receiver.openPriceDetails()
}

/*
 * Wraps the fragment's callProvider as a no-argument Unit callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class PhoneSupportRef(
    private val receiver: BookingDetailFragment,
) : Function0<Unit> {
    override fun invoke() = receiver.callProvider()
}

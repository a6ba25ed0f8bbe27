/*
 * Wraps the fragment's openMap as a no-argument Unit callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class OpenMapRef(
    private val receiver: BookingDetailFragment,
) : Function0<Unit> {
    override fun invoke() = receiver.openMap()
}

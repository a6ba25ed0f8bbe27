/*
 * Wraps the fragment's openFaq as a no-argument Unit callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class OpenFaqRef(
    private val receiver: BookingDetailFragment,
) : Function0<Unit> {
    override fun invoke() = receiver.openFaq()
}

/*
 * Wraps the fragment's sendProviderEmail as a no-argument Unit callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class MailSupportRef(
    private val receiver: BookingDetailFragment,
) : Function0<Unit> {
    override fun invoke() = receiver.sendProviderEmail()
}

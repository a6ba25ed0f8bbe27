/*
 * Forwards a payment id string to the fragment's openUpdatePaymentPage as a one-argument callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class OpenUpdatePaymentDetailsRef(
    private val receiver: BookingDetailFragment,
) : Function1<String, Unit> {
    override fun invoke(paymentId: String) = receiver.openUpdatePaymentPage(paymentId)
}

/*
 * Passes the received Boolean unchanged to the fragment's openListing as a callback.
 */
package com.brarivia.brarivia.ui.booking.detail

internal class OpenOfferRef(
    private val receiver: BookingDetailFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(listing: Boolean) = receiver.openListing(listing)
}

/*
 * Forwards a no-argument callback invocation to the activity's showBookingDetails.
 */
package com.brarivia.brarivia.ui.details

internal class OfferDetailsActivityPriceDetailsHandler(
    private val activity: OfferDetailsActivity
) : () -> Unit {

    override fun invoke() {
        activity.showBookingDetails()
    }
}

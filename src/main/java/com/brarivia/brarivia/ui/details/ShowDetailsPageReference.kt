/*
 * Forwards a chosen offer to the activity's alternative-offer handler.
 */
package com.brarivia.brarivia.ui.details

import com.brarivia.brarivia.model.search.Offer

internal class ShowDetailsPageReference(private val receiver: OfferDetailsActivity) : (Offer) -> Unit {
    override fun invoke(p1: Offer) = receiver.openAlternativeOffer(p1)
}

/*
 * Coroutine body that keeps the recently viewed list in step with one offer. The offer is stored
 * with the stay's dates and guest counts only when it is available and has an exact price; in
 * every other case it is removed.
 */
package com.brarivia.brarivia.ui.details

import com.brarivia.brarivia.RentalShareHelper
import com.brarivia.brarivia.model.search.Offer
import java.util.Date
import kotlinx.coroutines.CoroutineScope

internal class HandleRecentlyViewedOfferCoroutine(
    private val offer: Offer,
    private val activity: OfferDetailsActivity,
    private val checkIn: Date,
    private val checkOut: Date,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (RentalShareHelper.isOfferAvailable(offer)) {
            val price = offer.price
            // A null price and an inexact price both lead to removal, so estimated prices are not
            // kept in the list.
            if (price?.isExact == true) {
                activity.recentOfferService.addOffer(
                    offer,
                    checkIn,
                    checkOut,
                    activity.adultsCount,
                    activity.childrenCount,
                    activity.childrenAges,
                )
            } else {
                activity.recentOfferService.removeOffer(offer)
            }
        } else {
            activity.recentOfferService.removeOffer(offer)
        }
    }
}

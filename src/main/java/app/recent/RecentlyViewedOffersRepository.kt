/*
 * Wraps RecentlyViewedStore for offers the user has opened. addOffer builds a RecentlyViewedOffer
 * from the offer, the stay dates, the guest counts and optional checkout data, then stores it
 * through addRecentlyViewedOffer. The other methods read the list, remove one entry by id or clear
 * the store.
 */
package app.recent

import app.storage.RecentlyViewedStore
import com.brarivia.brarivia.model.RecentlyViewedOffer
import com.brarivia.brarivia.model.search.Offer
import java.util.Date

class RecentlyViewedOffersRepository(
    private val store: RecentlyViewedStore,
) {
    fun addOffer(
        offer: Offer,
        from: Date,
        to: Date,
        adults: Int,
        children: Int,
        childrenAges: String?,
        checkoutUrl: String? = null,
        checkoutTimestamp: Long? = null,
    ) {
        val recentlyViewedOffer =
            RecentlyViewedOffer.from(
                offer,
                from,
                to,
                adults,
                children,
                childrenAges,
                checkoutUrl,
                checkoutTimestamp,
            )
        addRecentlyViewedOffer(recentlyViewedOffer)
    }

    fun getOffers(): List<RecentlyViewedOffer> {
        // toList hands callers their own list, not the store's collection.
        return store.getOffers().toList()
    }

    fun clearOffers() {
        store.clear()
    }

    fun removeOffer(offer: Offer) {
        // Removal goes by the offer's id only, so it matches removeOfferById.
        val offerId = offer.id
        store.removeOffer(offerId)
    }

    fun removeOfferById(offerId: String) {
        store.removeOffer(offerId)
    }

    fun addRecentlyViewedOffer(recentlyViewedOffer: RecentlyViewedOffer) {
        store.addOffer(recentlyViewedOffer)
    }
}

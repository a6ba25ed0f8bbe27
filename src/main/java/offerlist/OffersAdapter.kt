/*
 * As a fun interface it accepts a lambda, and each call passes one complete offer list.
 */
package offerlist

import com.brarivia.brarivia.model.search.OfferWithState

/**
 * A list on screen that shows offers; a view model pushes each new offer list to the one attached
 * to it, if any.
 */
fun interface OffersAdapter {
    fun setOffers(offers: List<OfferWithState>)
}

/*
 * Offer callback for (position, offer) that ignores both arguments and does nothing.
 */
package app.search.adapter

import com.brarivia.brarivia.model.search.Offer

object NoOpOfferCallbackThree : (Int, Offer) -> Unit {
    override fun invoke(position: Int, offer: Offer) { }
}

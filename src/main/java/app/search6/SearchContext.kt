/*
 * Holds one search's state: its query, the main result offers, nearby offers appended later, and
 * the latest offer update event. findOffer matches on id plus exact check-in and check-out dates,
 * and searches the main results before the nearby ones.
 */
package app.search6

import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import java.util.Date
import events.Event

data class SearchContext(val searchQuery: SearchQuery = SearchQuery(), var offers: MutableList<OfferWithState> = mutableListOf(), var nearbyOffers: MutableList<OfferWithState> = mutableListOf(), var offerUpdatedEvent: Event<OfferUpdatedEvent>? = null) {

	fun findOffer(offerId: String, checkIn: Date?, checkOut: Date?): Offer? {
		return offers.find { matches(it, offerId, checkIn, checkOut) }?.offer
				?: nearbyOffers.find { matches(it, offerId, checkIn, checkOut) }?.offer
	}

	private fun matches(state: OfferWithState, offerId: String, checkIn: Date?, checkOut: Date?): Boolean {
		// Dates compare with ==, so a null checkIn matches an offer whose dates or whose from date
		// is null.
		return state.offer.id == offerId
				&& state.offer.dates?.from == checkIn
				&& state.offer.dates?.to == checkOut
	}

	/**
	 * Nearby offers shown below the results, kept so their details can be found again.
	 */
	fun addOffers(newOffers: List<OfferWithState>) {
		// Nothing is deduplicated, so findOffer returns the earliest matching copy.
		nearbyOffers.addAll(newOffers)
	}

	fun updateOffer(newOffer: Offer) {
		offerUpdatedEvent = Event(OfferUpdatedEvent(newOffer))
	}

	data class OfferUpdatedEvent(val offer: Offer)
}

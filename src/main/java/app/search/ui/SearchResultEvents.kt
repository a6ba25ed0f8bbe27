package app.search.ui

import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata

/**
 * Outcome of toggling an offer in the user's trips, shown to the user by the result screen.
 */
sealed class TripEvent {
    /** The toggle went through; tripName names the trip, trackingCategory where the like came from. */
    data class LikedEvent(
        val tripName: String?,
        val offer: Offer,
        val trackingCategory: String?,
    ) : TripEvent()

    /** The toggle failed for lack of a connection. */
    object NoTripEvent : TripEvent()
}

/**
 * Asks the result screen to share an offer found by the given search; utmTerm tags the shared link.
 */
data class OfferSharedEvent(
    val searchQuery: SearchQuery,
    val metadata: SearchResultMetadata,
    val offer: Offer,
    val utmTerm: String?,
)

/**
 * Sent each time results are fetched for a query, so observers can follow which search is running.
 */
data class AlternativeDatesComponent(val searchQuery: SearchQuery)

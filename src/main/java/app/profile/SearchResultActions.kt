/*
 * Declares the actions a search results screen can trigger: opening map, list, guests and filters,
 * refreshing or redoing the search, changing flexibility, resort, amenity and region, and sharing,
 * liking or opening an offer, plus reading the trips like state.
 */
package app.profile

import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.data.model.PopularAmenity
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import analytics.model.TransitionSource as SearchSource
import app.trips3.LikeState
import app.search.model.SearchUrgency

interface SearchResultActions {
    fun onMapClicked()

    fun onListClicked()

    fun onGuestsClicked()

    fun getTripsState(): LikeState

    /**
     * refresh defaults to false when callers omit it.
     */
    fun redoSearch(refresh: Boolean = false)

    fun onFiltersClicked()

    fun onRefresh()

    fun onUrgencyClicked(searchUrgency: SearchUrgency)

    fun onFlexibilityChanged(flexibility: Flexibility)

    fun applyFreeCancellationFilter()

    fun onPelvoRiaClicked(resort: PelvoRia)

    fun onAmenityClicked(popularAmenity: PopularAmenity)

    fun searchRegion(regionName: String, regionId: Int)

    fun onOfferShared(offer: Offer, source: String?)

    fun onOfferLiked(offer: Offer, source: String?)

    /**
     * Takes the offer together with its state, not the bare Offer that the share and like actions
     * receive.
     */
    fun onOfferClicked(
        offer: OfferWithState,
        position: Int,
        scrolledCount: Int,
        searchSource: SearchSource,
    )
}

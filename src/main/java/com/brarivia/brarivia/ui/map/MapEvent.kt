/*
 * Closed set of map events, each carrying its own data, so a when over MapEvent needs no else
 * branch.
 */
package com.brarivia.brarivia.ui.map

import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.search.SearchResult
import presentation.map.MapOfferPresentationItem

sealed class MapEvent {
    data class LikeOffer(val offer: MapOfferPresentationItem) : MapEvent()
    data class MarkerClick(val offerId: String) : MapEvent()
    data class OpenFilter(val searchCriteria: SearchCriteria) : MapEvent()
    /**
     * Only offerId and searchCriteria are required; viewport and searchId may be null.
     */
    data class OpenOffer(
        val offerId: String,
        val searchCriteria: SearchCriteria,
        val viewport: SearchResult.ViewPort?,
        val searchId: String?
    ) : MapEvent()
}

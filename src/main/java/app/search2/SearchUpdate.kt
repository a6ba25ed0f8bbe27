/*
 * Each subtype of this sealed class carries one list for a single kind of search change, so a
 * `when` expression over SearchUpdate can cover every case without an else branch.
 */
package app.search2

import com.brarivia.brarivia.data.model.NearbyRegion
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.SearchResult
import com.brarivia.brarivia.model.search.UrgencyTagUpdate

sealed class SearchUpdate {
    /**
     * Object subtype, a single shared instance with no payload.
     */
    object Empty: SearchUpdate()
    data class Offers(val update: List<Offer>, val pagePosition: Int?): SearchUpdate()
    data class FlexibleOffersUpdated(val update: List<Offer>): SearchUpdate()
    /**
     * This has the same payload type as FlexibleOffersUpdated, so only the subtype tells the two
     * apart; the same holds for the nearby pair below.
     */
    data class FlexibleOffersAdded(val update: List<Offer>): SearchUpdate()
    data class NearbyOffersUpdated(val update: List<Offer>): SearchUpdate()
    data class NearbyOffersAdded(val update: List<Offer>): SearchUpdate()
    data class NearbyRegions(val update: List<NearbyRegion>): SearchUpdate()
    data class Metadata(val update: List<SearchResult.Metadata>): SearchUpdate()
    data class NearbyOffersMetadata(val update: List<SearchResult.Metadata>): SearchUpdate()
    data class FlexibleOffersMetadata(val update: List<SearchResult.Metadata>): SearchUpdate()
    data class Tags(val update: List<UrgencyTagUpdate>): SearchUpdate()
    data class Cursors(val update: List<SearchResult.Cursor>): SearchUpdate()
}

/*
 * Declares a store that streams search results as a Flowable of events, with calls to clear, to
 * remove one offer and to restore the offers kept in a SearchContext. Offers, NearbyOffers and
 * FlexibleOffers each pair offers with their state and a list of removed offer ids. The object
 * events carry no data.
 */
package app.search2

import com.brarivia.brarivia.data.model.NearbyRegion
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import io.reactivex.Flowable
import app.search6.SearchContext

interface SearchResultStore {
    fun get(): Flowable<SearchEvent>
    fun clear()
    fun removeOffer(offer: Offer)

    /** Shows the offers kept in the search context again. */
    fun restore(searchContext: SearchContext)

    sealed class SearchEvent {
        data class Metadata(val metadata: SearchResultMetadata): SearchEvent()
        data class MetadataUpdate(val metadata: SearchResultMetadata): SearchEvent()
        // The entries of removedOfferIds are nullable, so consumers must handle null ids.
        data class Offers(val offers: List<OfferWithState>, val removedOfferIds: List<String?>): SearchEvent()
        data class NearbyRegions(val nearbyRegions: List<NearbyRegion>) : SearchEvent()
        data class NearbyOffers(val offers: List<OfferWithState>, val removedOfferIds: List<String?>) : SearchEvent()
        data class FlexibleOffers(val offers: List<OfferWithState>, val removedOfferIds: List<String?>) : SearchEvent()
        object Error : SearchEvent()
        object Empty : SearchEvent()
        object Retry : SearchEvent()
        object Refresh : SearchEvent()
    }
}

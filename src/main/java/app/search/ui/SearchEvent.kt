/*
 * Sealed hierarchy of navigation requests raised by the search results screen. Every subclass
 * carries the query, so a handler can read it without first checking the kind. Most kinds carry
 * nothing else, while the offer, map, clickout and trips events add the data their target needs.
 * Because the class is sealed, a when expression over it must cover every subclass.
 */
package app.search.ui

import analytics.model.TransitionSource
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.model.search.SearchResult
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata

/**
 * Navigation requests from the search results, each carrying a copy of the current query.
 */
sealed class SearchEvent {
    /**
     * Abstract, so each subclass supplies the query as its own constructor property, and
     * data-class equality and copy include it.
     */
    abstract val searchQuery: SearchQuery

    /**
     * imageIndex is the adapter position of the clicked offer; offerIndex leaves out the header
     * items above the offers.
     */
    data class OfferDetailsEvent(
        override val searchQuery: SearchQuery,
        val metadata: SearchResultMetadata,
        val offer: OfferWithState,
        val imageIndex: Int,
        val headerItems: Int,
        val transitionSource: TransitionSource,
    ) : SearchEvent() {
        /**
         * Recomputed on every read: an offer at adapter position 5 under 2 header rows gets
         * offerIndex 3.
         */
        val offerIndex: Int get() = imageIndex - headerItems
    }

    data class DatePickerEvent(override val searchQuery: SearchQuery) : SearchEvent()
    data class QuickFilterEvent(override val searchQuery: SearchQuery) : SearchEvent()
    data class FiltersEvent(override val searchQuery: SearchQuery) : SearchEvent()
    data class SortingEvent(override val searchQuery: SearchQuery) : SearchEvent()
    data class SearchModalEvent(override val searchQuery: SearchQuery) : SearchEvent()
    data class GuestsPickerEvent(override val searchQuery: SearchQuery) : SearchEvent()
    data class LocationPickerEvent(override val searchQuery: SearchQuery) : SearchEvent()
    data class OpenSearchQueryEvent(override val searchQuery: SearchQuery) : SearchEvent()

    data class MapSearchEvent(
        override val searchQuery: SearchQuery,
        val viewPort: SearchResult.ViewPort?,
    ) : SearchEvent()

    data class ClickoutEvent(
        override val searchQuery: SearchQuery,
        val metadata: SearchResultMetadata,
        val offer: Offer,
    ) : SearchEvent()

    data class TripsSelectionDialogEvent(
        override val searchQuery: SearchQuery,
        val offer: Offer,
        val trackingValue: String?,
    ) : SearchEvent()
}

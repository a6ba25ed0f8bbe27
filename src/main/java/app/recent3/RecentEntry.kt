/*
 * Models three kinds of recent-activity entries as subtypes of one sealed interface, each wrapping
 * a domain object privately and exposing display values computed on every read. The offer entries
 * format their date range through TextFormatter, and the search entry prefers the typed search
 * term over the resolved region name. Equality, hash and string form are hand-written so that each
 * entry compares by its wrapped data alone, much like a data class would.
 */
package app.recent3

import app.analytics.TextFormatter
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.RecentlyViewedOffer
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata

/**
 * An entry in the user's recent activity.
 */
sealed interface RecentEntry {
    /**
     * An offer the user has recently viewed.
     */
    class RecentOffer(private val offer: RecentlyViewedOffer) : RecentEntry {
        fun getOffer(): RecentlyViewedOffer = offer
        val title get() = offer.title
        val dateRange: String get() = TextFormatter.formatDayMonthRange(offer.from, offer.to)
        /**
         * Guest count adds adults and children, so 2 adults and 1 child give 3.
         */
        val guestCount get() = offer.adults + offer.children
        val priceText: String get() = TextFormatter.formatCurrencyWithCode(offer.price, offer.currency)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check is on the exact subtype, so a RecentOffer and an AbandonedOffer
            // wrapping the same offer are never equal.
            if (other !is RecentOffer) return false
            if (offer != other.offer) return false
            return true
        }

        override fun hashCode(): Int {
            return offer.hashCode()
        }

        override fun toString(): String {
            return "RecentlyViewed(offer=$offer)"
        }
    }

    /**
     * An offer the user has recently abandoned.
     */
    class AbandonedOffer(private val offer: RecentlyViewedOffer) : RecentEntry {
        fun getOffer(): RecentlyViewedOffer = offer
        val title get() = offer.title
        val dateRange: String get() = TextFormatter.formatDayMonthRange(offer.from, offer.to)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbandonedOffer) return false
            if (offer != other.offer) return false
            return true
        }

        override fun hashCode(): Int {
            return offer.hashCode()
        }

        override fun toString(): String {
            return "RecentlyAbandoned(offer=$offer)"
        }
    }

    /**
     * Represents a search that the user has performed.
     */
    class RecentSearch(
        private val searchCriteria: SearchCriteria,
        private val searchResultMetadata: SearchResultMetadata?,
    ) : RecentEntry {
        fun getSearchCriteria(): SearchCriteria = searchCriteria
        /**
         * Uses the typed search term first; only when it is null does it fall back to the
         * metadata's region name, giving null if the metadata or region is missing. An empty
         * search term is not null, so it is returned as is and no fallback happens.
         */
        fun getDestination(): String? = searchCriteria.location.searchTerm ?: searchResultMetadata?.searchRegion?.name
        /**
         * True only for a destination that is neither null nor empty.
         */
        fun hasDestination(): Boolean = getDestination().isNullOrEmpty().not()
        fun hasSkiResorts(): Boolean = searchCriteria.location.skiResorts.isNullOrEmpty().not()
        val dateRange: String get() = TextFormatter.formatDayMonthRange(searchCriteria.travelDate.checkin, searchCriteria.travelDate.checkout)
        val guestCount get() = searchCriteria.guests.adults + searchCriteria.guests.children

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecentSearch) return false
            if (searchCriteria != other.searchCriteria) return false
            if (searchResultMetadata != other.searchResultMetadata) return false
            return true
        }

        override fun hashCode(): Int {
            var result = searchCriteria.hashCode()
            // Combines with the 31 multiplier; null metadata contributes 0, matching equals, where
            // two null metadata values count as equal.
            result = 31 * result + (searchResultMetadata?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RecentlySearched(searchCriteria=$searchCriteria, searchResultMetadata=$searchResultMetadata)"
        }
    }
}

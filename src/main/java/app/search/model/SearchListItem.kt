/*
 * Defines the rows a search result list can show as one sealed hierarchy. Stateless rows such as
 * divider, loading, error and footer are singletons, while rows carrying data wrap it privately
 * behind getters. Each data row implements equality and hashing over all its fields, so two rows
 * built from equal data compare equal and hash alike. Offer rows also record which search kind
 * produced them, defaulting to a regular search.
 */
package app.search.model

import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.data.model.NearbyRegion
import com.brarivia.brarivia.data.model.PopularAmenity
import com.brarivia.brarivia.model.search.OfferWithState

sealed class SearchListItem {
    /**
     * Singletons have exactly one instance each, so these rows are equal only to themselves and
     * need no equals override.
     */
    object DividerItem : SearchListItem()

    object SpacerItem : SearchListItem()

    object LoadingItem : SearchListItem()

    object ErrorItem : SearchListItem()

    object RetryItem : SearchListItem()

    object EmptyItem : SearchListItem()

    object FooterItem : SearchListItem()

    object ShowMoreItem : SearchListItem()

    object PlaceholderItem : SearchListItem()

    object TitleItem : SearchListItem()

    /**
     * Wraps one urgency hint; equality delegates to SearchUrgency, which compares type, value and
     * extras.
     */
    class UrgencyItem(private val urgency: SearchUrgency) : SearchListItem() {
        fun getUrgency(): SearchUrgency = urgency

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UrgencyItem) return false
            if (urgency != other.urgency) return false
            return true
        }

        override fun hashCode(): Int {
            return urgency.hashCode()
        }

        override fun toString(): String {
            return "UrgencyItem(urgency=$urgency)"
        }
    }

    /**
     * Header for a special search section. The region name may be null, and two headers differ if
     * either the type or the region name differs.
     */
    class HeaderItem(
        private val type: SpecialSearchKind,
        private val regionName: String?,
    ) : SearchListItem() {
        fun getType(): SpecialSearchKind = type

        fun getRegionName(): String? = regionName

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderItem) return false
            if (type != other.type) return false
            if (regionName != other.regionName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            // A null region name contributes 0, so HeaderItem(NEARBY_SEARCH, null) hashes to the
            // enum constant's hash times 31.
            result = 31 * result + (regionName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "HeaderItem(type=$type, regionName=$regionName)"
        }
    }

    class AmenityItem(private val amenity: PopularAmenity) : SearchListItem() {
        fun getAmenity(): PopularAmenity = amenity

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AmenityItem) return false
            if (amenity != other.amenity) return false
            return true
        }

        override fun hashCode(): Int {
            return amenity.hashCode()
        }

        override fun toString(): String {
            return "AmenityItem(amenity=$amenity)"
        }
    }

    /**
     * The search kind defaults to REGULAR_SEARCH and takes part in equality, so the same offer
     * listed by a nearby search and by a regular search gives two unequal rows.
     */
    class OfferItem(private val offer: OfferWithState, private val offerItemType: SearchKind = SearchKind.REGULAR_SEARCH) : SearchListItem() {
        fun getOffer(): OfferWithState = offer

        fun getOfferItemType(): SearchKind = offerItemType

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfferItem) return false
            if (offer != other.offer) return false
            if (offerItemType != other.offerItemType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = offer.hashCode()
            result = 31 * result + offerItemType.hashCode()
            return result
        }

        override fun toString(): String {
            return "OfferItem(offer=$offer, offerItemType=$offerItemType)"
        }
    }

    /**
     * Equality compares the region lists element by element in order, so the same regions in
     * another order make a different row.
     */
    class NearbyRegionsItem(private val regions: List<NearbyRegion>) : SearchListItem() {
        fun getRegions(): List<NearbyRegion> = regions

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NearbyRegionsItem) return false
            if (regions != other.regions) return false
            return true
        }

        override fun hashCode(): Int {
            return regions.hashCode()
        }

        override fun toString(): String {
            return "NearbyRegionsItem(regions=$regions)"
        }
    }

    class SkiRegionsItem(private val regions: List<PelvoRia>) : SearchListItem() {
        fun getRegions(): List<PelvoRia> = regions

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SkiRegionsItem) return false
            if (regions != other.regions) return false
            return true
        }

        override fun hashCode(): Int {
            return regions.hashCode()
        }

        override fun toString(): String {
            return "SkiRegionsItem(regions=$regions)"
        }
    }

    /**
     * Holds a plain Int exposed through getCount; equality and hash follow that value, so two rows
     * holding 12 compare equal.
     */
    class ResultCountItem(private val value: Int) : SearchListItem() {
        fun getCount(): Int = value

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultCountItem) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "ResultCount(value=$value)"
        }
    }
}

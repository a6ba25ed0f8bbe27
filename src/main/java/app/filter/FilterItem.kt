/*
 * Models the sections of a filter screen as a closed set of variants. Each variant pairs a
 * string-resource title with the selection values that section offers. Most list-based sections
 * also provide a lookup that returns one option by its id. Because the class is sealed, a `when`
 * over a FilterItem can cover every variant without an else branch.
 */
package app.filter

import androidx.annotation.StringRes
import com.brarivia.brarivia.data.domain.filter.FilterSelection

sealed class FilterItem {

    data class Rating(
        @StringRes val title: Int,
        val ratings: List<FilterSelection.RatingSelection>
    ) : FilterItem() {
        /**
         * Compares with ==, so a null id can match only an option whose own id is null. With
         * duplicate ids, the first option in list order wins, and no match gives null.
         */
        fun findRating(id: Double?): FilterSelection.RatingSelection? = ratings.find { it.id == id }
    }

    data class Price(
        @StringRes val title: Int,
        val priceSelection: FilterSelection.PriceSelection
    ) : FilterItem()

    data class PriceBuckets(
        @StringRes val title: Int,
        val priceBuckets: List<FilterSelection.MultiSelection.PriceBucketSelection>
    ) : FilterItem() {
        /**
         * Returns the first bucket whose id equals the argument, or null if none. The result is
         * typed as the broader MultiSelection, so bucket-specific members need a cast. The other
         * find helpers below follow the same first-match rule.
         */
        fun findPriceBucket(id: String): FilterSelection.MultiSelection? =
            priceBuckets.find { it.id == id }
    }

    data class Room(
        @StringRes val title: Int,
        val rooms: List<FilterSelection.RoomSelection>
    ) : FilterItem()

    data class Amenities(
        val title: Int,
        val amenities: List<FilterSelection.MultiSelection.AmenitySelection>
    ) : FilterItem() {
        fun findAmenity(id: String): FilterSelection.MultiSelection? =
            amenities.find { it.id == id }
    }

    data class PaymentMethod(
        @StringRes val title: Int,
        val paymentMethods: List<FilterSelection.MultiSelection.PaymentSelection>
    ) : FilterItem() {
        fun findPaymentMethod(id: String): FilterSelection.MultiSelection? =
            paymentMethods.find { it.id == id }
    }

    data class PropertyView(
        @StringRes val title: Int,
        val propertyViews: List<FilterSelection.MultiSelection.PropertyViewSelection>
    ) : FilterItem() {
        fun findPropertyView(id: String): FilterSelection.MultiSelection? =
            propertyViews.find { it.id == id }
    }

    data class PropertyType(
        @StringRes val title: Int,
        val propertyType: List<FilterSelection.MultiSelection.PropertyTypeSelection>
    ) : FilterItem() {
        fun findPropertyType(id: String): FilterSelection.MultiSelection? =
            propertyType.find { it.id == id }
    }

    /**
     * isHeaderNeeded is a var, and the data class includes it in equals and hashCode. Changing it
     * on a stored item can break lookups in hashed collections and comparisons with earlier
     * copies.
     */
    data class Distance(
        @StringRes val title: Int,
        val type: String,
        val distanceSelection: List<FilterSelection.DistanceSelection>,
        var isHeaderNeeded: Boolean = false
    ) : FilterItem()

    data class SkiRegionId(
        @StringRes val title: Int,
        val skiRegions: List<FilterSelection.MultiSelection.NearBySkiRegionSelection>
    ) : FilterItem() {
        fun findSkiRegion(id: String): FilterSelection.MultiSelection? =
            skiRegions.find { it.id == id }
    }

    data class RegionId(
        @StringRes val title: Int,
        val regions: List<FilterSelection.MultiSelection.NearByRegionSelection>
    ) : FilterItem() {
        fun findRegion(id: String): FilterSelection.MultiSelection? =
            regions.find { it.id == id }
    }

    data class Sort(
        @StringRes val title: Int,
        val sortOptions: List<FilterSelection.SingleSelection.SortOptionSelection>
    ) : FilterItem()

    /**
     * Holds one selection object rather than a list, like Price and DirectBooking.
     */
    data class FreeCancellation(
        @StringRes val title: Int,
        val freeCancellation: FilterSelection.SingleSelection.FreeCancellationSelection
    ) : FilterItem()

    data class DirectBooking(
        @StringRes val title: Int,
        val bookDirect: FilterSelection.SingleSelection.BookOnBrariviaSelection
    ) : FilterItem()
}

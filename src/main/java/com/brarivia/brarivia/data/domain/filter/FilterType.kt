/*
 * Lists the filter groups, each pairing the key string for that group with the string resource
 * used as its display title.
 */
package com.brarivia.brarivia.data.domain.filter

import androidx.annotation.StringRes
import com.brarivia.brarivia.R

/**
 * The type strings differ from the constant names (FREE_CANCELLATION maps to "cancellation"), so
 * matching must use type rather than name.
 */
enum class FilterType(val type: String, @StringRes val title: Int) {
    AMENITIES("amenities", R.string.amenities),
    PAYMENT_METHOD("paymentMethods", R.string.payment_methods),
    PROPERTY_TYPE("propertyType", R.string.type_of_accommodation),
    PRICE("price", R.string.price_per_night),
    BRARIVIA_BOOKING("brariviaBooking", R.string.book_on_brarivia),
    PROPERTY_VIEWS("propertyViews", R.string.filter_group_property_view),
    FREE_CANCELLATION("cancellation", R.string.cancellation_policy),
    RATING("rating", R.string.minimum_rating),
    TO_BEACH("toBeach", R.string.distance_to_beach),
    TO_CITY_CENTER("toCityCenter", R.string.distance_to_center),
    TO_COAST("toCoast", R.string.distance_to_coast),
    TO_LAKE("toLake", R.string.distance_to_lake),
    TO_SKI_AREA("toSkiArea", R.string.distance_to_ski),
    ROOMS("rooms", R.string.rooms),
    REGION_ID("regionIds", R.string.popular_destinations),
    SORT("sort", R.string.sort_by),
    SKI_REGION_ID("skiRegionIds", R.string.filter_group_ski_resorts),
    /**
     * This shares its title resource with PRICE, so title alone cannot tell these two constants
     * apart.
     */
    PRICE_BUCKETS("priceBuckets", R.string.price_per_night)
}

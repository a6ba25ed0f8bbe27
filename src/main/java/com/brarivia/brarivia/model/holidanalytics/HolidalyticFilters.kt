/*
 * Builds a HolidalyticFilters value by copying filter fields from a SearchQuery. Every field is
 * nullable, so criteria the query leaves unset stay null.
 */
package com.brarivia.brarivia.model.holidanalytics

import com.brarivia.brarivia.model.SearchQuery

data class HolidalyticFilters(
    val maxPrice: Int?,
    val minPrice: Int?,
    val amenities: String?,
    val bathrooms: Int?,
    val bedrooms: Int?,
    val propertyType: String?,
    val rating: Int?,
    val toCityCenter: Int?,
    val toCoast: Int?,
    val toBeach: Int?,
    val orderBy: String?,
    val guests: Int?
) {
    companion object {
        /**
         * JvmStatic lets Java code call createFromSearchQuery on the class itself, without going
         * through Companion.
         */
        @JvmStatic
        fun createFromSearchQuery(searchQuery: SearchQuery?): HolidalyticFilters? {
            searchQuery?.let {
                // The arguments are positional, so reordering same-typed constructor parameters
                // would silently swap values, for example bathrooms with bedrooms.
                return searchQuery.run {HolidalyticFilters(
                    maxPrice,
                    minPrice,
                    facilities,
                    countOfBathRooms,
                    countOfSleepingRooms,
                    apartmentTypes,
                    rating,
                    distanceCityCenter,
                    distanceCoastLineMax,
                    distanceBeachMax,
                    orderBy,
                    totalNumberOfGuests
                )}
            }
            // A null query gives null rather than a filter object whose fields are all null.
            return null
        }
    }
}

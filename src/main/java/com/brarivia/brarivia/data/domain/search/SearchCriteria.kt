/*
 * Groups a search into four parcelable parts and converts it to and from SearchQuery through two
 * static functions. fromSearchQuery splits the query's text list fields into lists with CsvUtils,
 * widens numbers to Double or Float and stores empty lists as null. toSearchQuery joins the lists
 * back and narrows the numbers, so a round trip can lose precision and drops unreadable child
 * ages. Every part has defaults, so createDefault and partial copies need no arguments.
 */
package com.brarivia.brarivia.data.domain.search

import android.os.Parcelable
import app.analytics.CsvUtils
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.model.SearchQuery
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * What the user searches for: where, when, who and with which filters. Converts to and from the
 * SearchQuery the search screens use.
 */
@Parcelize
data class SearchCriteria(
    val location: Location = Location(),
    val travelDate: TravelDate = TravelDate(),
    val guests: Guests = Guests(),
    val filter: Filter = Filter(),
) : Parcelable {

    /**
     * Coordinates of the two map corners are held as Double here but as Float in SearchQuery.
     */
    @Parcelize
    data class Location(
        val searchTerm: String? = null,
        val regionIds: List<String>? = null,
        val skiResorts: List<PelvoRia>? = null,
        val geoHashes: String? = null,
        val includeGroupIds: String? = null,
        val excludeGroupIds: String? = null,
        val neLat: Double? = null,
        val neLng: Double? = null,
        val swLat: Double? = null,
        val swLng: Double? = null,
    ) : Parcelable

    /**
     * Flexibility is never null: fromSearchQuery falls back to EXACT_DATES when the query has
     * none.
     */
    @Parcelize
    data class TravelDate(
        val checkin: Date? = null,
        val checkout: Date? = null,
        val flexibility: Flexibility = Flexibility.EXACT_DATES,
    ) : Parcelable

    /**
     * childrenAges entries are nullable because fromSearchQuery keeps a slot, as null, for each
     * age text that is not a whole number.
     */
    @Parcelize
    data class Guests(
        val adults: Int = DEFAULT_ADULTS,
        val children: Int = 0,
        val childrenAges: List<Int?> = emptyList(),
    ) : Parcelable

    /**
     * Null means a filter is not set; list filters use null rather than an empty list, as
     * fromSearchQuery stores an empty split result as null.
     */
    @Parcelize
    data class Filter(
        val amenities: List<String>? = null,
        val propertyType: List<String>? = null,
        val userSelectedRegionIds: List<String>? = null,
        val skiRegionIds: List<String>? = null,
        val propertyViews: List<String>? = null,
        val paymentMethods: List<String>? = null,
        val onlyCancellable: Boolean? = null,
        val onlyExpressBooking: Boolean? = null,
        val toBeach: Double? = null,
        val toCityCenter: Double? = null,
        val toCoast: Double? = null,
        val toLake: Double? = null,
        val toSkiArea: Double? = null,
        val minPrice: Float? = null,
        val maxPrice: Float? = null,
        val bathrooms: Int? = null,
        val bedrooms: Int? = null,
        val rating: Double? = null,
        val withoutRating: Boolean? = null,
        val orderBy: String? = null,
        val priceBuckets: List<String>? = null,
    ) : Parcelable

    companion object {
        /**
         * Applies only to Guests built without adults; fromSearchQuery copies query.adults as it
         * is, even 0.
         */
        private const val DEFAULT_ADULTS = 2

        /**
         * No place, no dates with EXACT_DATES flexibility, two adults, no children and no filters.
         */
        @JvmStatic
        fun createDefault(): SearchCriteria = SearchCriteria()

        /**
         * Copies the query field by field; ifEmpty turns an empty split into null, and
         * childrenAgesList maps through toIntOrNull, so ages ["4", "x", "9"] become [4, null, 9].
         */
        @JvmStatic
        fun fromSearchQuery(query: SearchQuery): SearchCriteria = SearchCriteria(
            location = Location(
                searchTerm = query.searchValue,
                regionIds = CsvUtils.splitCsv(query.regionIds).ifEmpty { null },
                skiResorts = query.skiResorts,
                geoHashes = query.geoHashesStr,
                includeGroupIds = query.includeGroupIds,
                excludeGroupIds = query.excludeIds,
                neLat = query.latNE?.toDouble(),
                neLng = query.lngNE?.toDouble(),
                swLat = query.latSW?.toDouble(),
                swLng = query.lngSW?.toDouble(),
            ),
            travelDate = TravelDate(
                checkin = query.fromDate,
                checkout = query.toDate,
                flexibility = query.flexibility ?: Flexibility.EXACT_DATES,
            ),
            guests = Guests(
                adults = query.adults,
                children = query.children,
                childrenAges = query.childrenAgesList.map { it.toIntOrNull() },
            ),
            filter = Filter(
                amenities = CsvUtils.splitCsv(query.facilities).ifEmpty { null },
                propertyType = CsvUtils.splitCsv(query.apartmentTypes).ifEmpty { null },
                userSelectedRegionIds = CsvUtils.splitCsv(query.userSelectedRegionIds).ifEmpty { null },
                skiRegionIds = CsvUtils.splitCsv(query.skiRegionIds).ifEmpty { null },
                propertyViews = CsvUtils.splitCsv(query.propertyViews).ifEmpty { null },
                paymentMethods = CsvUtils.splitCsv(query.paymentMethods).ifEmpty { null },
                onlyCancellable = query.onlyCancellable,
                onlyExpressBooking = query.onlyExpressBooking,
                toBeach = query.distanceBeachMax?.toDouble(),
                toCityCenter = query.distanceCityCenter?.toDouble(),
                toCoast = query.distanceCoastLineMax?.toDouble(),
                toLake = query.distanceLakeMax?.toDouble(),
                toSkiArea = query.distanceSkiAreaMax?.toDouble(),
                minPrice = query.minPrice?.toFloat(),
                maxPrice = query.maxPrice?.toFloat(),
                bathrooms = query.countOfBathRooms,
                bedrooms = query.countOfSleepingRooms,
                rating = query.rating?.toDouble(),
                withoutRating = query.withoutRating,
                orderBy = query.orderBy,
                priceBuckets = CsvUtils.splitCsv(query.priceBuckets).ifEmpty { null },
            ),
        )

        /** Builds a new query holding only what the criteria carry. */
        @JvmStatic
        fun toSearchQuery(criteria: SearchCriteria): SearchQuery = SearchQuery().apply {
            // Starts from a fresh SearchQuery, so any field not set below keeps SearchQuery's own
            // initial value.
            searchValue = criteria.location.searchTerm
            regionIds = CsvUtils.joinCsv(criteria.location.regionIds)
            skiResorts = criteria.location.skiResorts
            geoHashesStr = criteria.location.geoHashes
            includeGroupIds = criteria.location.includeGroupIds
            excludeIds = criteria.location.excludeGroupIds
            // Narrowing to Float drops digits: a Double latitude such as 48.1371079 keeps only
            // about seven significant digits.
            latNE = criteria.location.neLat?.toFloat()
            lngNE = criteria.location.neLng?.toFloat()
            latSW = criteria.location.swLat?.toFloat()
            lngSW = criteria.location.swLng?.toFloat()
            fromDate = criteria.travelDate.checkin
            toDate = criteria.travelDate.checkout
            flexibility = criteria.travelDate.flexibility
            setAdults(criteria.guests.adults)
            setChildren(criteria.guests.children)
            // Null ages are dropped, so [4, null, 9] joins as the two ages 4 and 9, and the number
            // of ages can then differ from children.
            setChildrenAges(CsvUtils.joinCsv(criteria.guests.childrenAges.filterNotNull().map { it.toString() }))
            facilities = CsvUtils.joinCsv(criteria.filter.amenities)
            apartmentTypes = CsvUtils.joinCsv(criteria.filter.propertyType)
            userSelectedRegionIds = CsvUtils.joinCsv(criteria.filter.userSelectedRegionIds)
            skiRegionIds = CsvUtils.joinCsv(criteria.filter.skiRegionIds)
            propertyViews = CsvUtils.joinCsv(criteria.filter.propertyViews)
            paymentMethods = CsvUtils.joinCsv(criteria.filter.paymentMethods)
            onlyCancellable = criteria.filter.onlyCancellable
            onlyExpressBooking = criteria.filter.onlyExpressBooking
            // toInt cuts toward zero: a distance of 2.7 becomes 2, and the same holds for the
            // other distances.
            distanceBeachMax = criteria.filter.toBeach?.toInt()
            distanceCityCenter = criteria.filter.toCityCenter?.toInt()
            distanceCoastLineMax = criteria.filter.toCoast?.toInt()
            distanceLakeMax = criteria.filter.toLake?.toInt()
            distanceSkiAreaMax = criteria.filter.toSkiArea?.toInt()
            // Prices lose their fraction too: 49.99 becomes 49.
            minPrice = criteria.filter.minPrice?.toInt()
            maxPrice = criteria.filter.maxPrice?.toInt()
            countOfBathRooms = criteria.filter.bathrooms
            // A null bedroom count skips the setter instead of passing null, leaving the query's
            // initial value.
            criteria.filter.bedrooms?.let { setCountOfSleepingRooms(it) }
            // A rating of 4.5 is sent as 4.
            rating = criteria.filter.rating?.toInt()
            withoutRating = criteria.filter.withoutRating
            orderBy = criteria.filter.orderBy
            priceBuckets = CsvUtils.joinCsv(criteria.filter.priceBuckets)
        }
    }
}

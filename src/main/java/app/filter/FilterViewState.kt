/*
 * Holds the filter screen's state: the fetched filter items, refresh and loading flags, an
 * optional fetch error, and every value the user can pick, most of them nullable and null by
 * default to mean "not set". toSearchFilter turns the picked values into a SearchCriteria.Filter
 * for a search.
 */
package app.filter

import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.ui.util.data.Lce as Resource

/**
 * All fields are vals with defaults, so a change means a new instance (for example through the
 * generated copy), and a no-argument instance is the empty state.
 */
data class FilterViewState(
    val filters: List<FilterItem> = emptyList(),
    val refreshing: Boolean = false,
    val loading: Boolean = false,
    val fetchError: Resource.Error<Int?>? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val bedRoomCount: Int? = null,
    val bathRoomCount: Int? = null,
    val onlyCancellable: Boolean? = null,
    val onlyExpressBooking: Boolean? = null,
    val amenities: List<String>? = null,
    val paymentMethods: List<String>? = null,
    val propertyTypes: List<String>? = null,
    val propertyViews: List<String>? = null,
    val regionIds: List<String>? = null,
    val userSelectedRegionIds: List<String>? = null,
    val skiRegionIds: List<String>? = null,
    val orderBy: String? = null,
    val rating: Double? = null,
    val withoutRating: Boolean? = null,
    val priceBuckets: List<String>? = null,
    val toBeach: Double? = null,
    val toLake: Double? = null,
    val toCityCenter: Double? = null,
    val toCoast: Double? = null,
    val toSkiArea: Double? = null,
    val toBeachSliderValue: Float? = null,
    val toLakeSliderValue: Float? = null,
    val toCityCenterSliderValue: Float? = null,
    val toCoastSliderValue: Float? = null,
    val toSkiAreaSliderValue: Float? = null,
    val activeFilters: Set<PossibleActiveFilter> = emptySet(),
) {
    /**
     * Only selection fields are passed on. regionIds, the slider positions, activeFilters and the
     * refresh, loading and error fields are left out, so they never affect the criteria.
     * propertyTypes feeds the singular propertyType parameter. Prices are widened from Int to
     * Float: a minPrice of 120 becomes 120.0f, and a null price stays null.
     */
    fun toSearchFilter(): SearchCriteria.Filter {
        return SearchCriteria.Filter(
            amenities = amenities,
            propertyType = propertyTypes,
            userSelectedRegionIds = userSelectedRegionIds,
            skiRegionIds = skiRegionIds,
            propertyViews = propertyViews,
            paymentMethods = paymentMethods,
            onlyCancellable = onlyCancellable,
            onlyExpressBooking = onlyExpressBooking,
            toBeach = toBeach,
            toCityCenter = toCityCenter,
            toCoast = toCoast,
            toLake = toLake,
            toSkiArea = toSkiArea,
            minPrice = minPrice?.toFloat(),
            maxPrice = maxPrice?.toFloat(),
            bathrooms = bathRoomCount,
            bedrooms = bedRoomCount,
            rating = rating,
            withoutRating = withoutRating,
            orderBy = orderBy,
            priceBuckets = priceBuckets,
        )
    }

    companion object {
        private val EMPTY =
            FilterViewState()
    }
}

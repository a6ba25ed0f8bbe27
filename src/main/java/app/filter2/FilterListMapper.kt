/*
 * Turns a list of search filter definitions from the backend into the ordered list of filter
 * screen sections, and loads those definitions through the search filter repository. mapFilters
 * walks the input in order, picks a section per filter type, and builds its selections through the
 * private map helpers, which delegate each value to FilterSelectionMapper. A sort section is then
 * appended, and the first distance section is flagged to show a header. Filters of unrecognised
 * types are dropped, and single-value sections are dropped when their helper returns Failure.
 */
package app.filter2

import app.filter.FilterItem
import app.filter.mapping.FilterSelectionMapper
import app.search4.SearchFilter
import app.state.AlternativeDatesState
import com.brarivia.brarivia.data.domain.filter.Filter
import com.brarivia.brarivia.data.domain.filter.FilterSelection
import com.brarivia.brarivia.data.domain.filter.FilterType
import com.brarivia.brarivia.data.domain.filter.SortOrder
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.search.FilterResult
import io.reactivex.Single

/**
 * Holds no mutable state, so mapFilters can be called repeatedly; each call builds a fresh list.
 */
class FilterListMapper(private val filterRepository: SearchFilter, private val filterMapper: FilterSelectionMapper) {
    /**
     * Always returns Success: a null or empty input still yields a list holding just the sort
     * section, and sections keep the order their filters arrive in.
     */
    fun mapFilters(filtersList: List<Filter>?): AlternativeDatesState<List<FilterItem>> {
        val filterItems = mutableListOf<FilterItem>()
        if (filtersList != null) {
            for (filter in filtersList) {
                // Each branch compares the raw type string against one FilterType constant, so a
                // type matching none of them adds nothing.
                if (filter.type == FilterType.AMENITIES.type) {
                    filterItems.add(FilterItem.Amenities(FilterType.AMENITIES.title, mapAmenities(filter)))
                } else if (filter.type == FilterType.PAYMENT_METHOD.type) {
                    filterItems.add(FilterItem.PaymentMethod(FilterType.PAYMENT_METHOD.title, mapPaymentMethods(filter)))
                } else if (filter.type == FilterType.REGION_ID.type) {
                    filterItems.add(FilterItem.RegionId(FilterType.REGION_ID.title, mapNearByRegions(filter)))
                } else if (filter.type == FilterType.SKI_REGION_ID.type) {
                    filterItems.add(FilterItem.SkiRegionId(FilterType.SKI_REGION_ID.title, mapNearBySkiRegions(filter)))
                } else if (filter.type == FilterType.PROPERTY_TYPE.type) {
                    filterItems.add(FilterItem.PropertyType(FilterType.PROPERTY_TYPE.title, mapPropertyTypes(filter)))
                } else if (filter.type == FilterType.PROPERTY_VIEWS.type) {
                    filterItems.add(FilterItem.PropertyView(FilterType.PROPERTY_VIEWS.title, mapPropertyViews(filter)))
                } else if (filter.type == FilterType.TO_BEACH.type) {
                    // Distance sections carry their type string both on the item and in every
                    // selection, since the same FilterItem.Distance class serves all five distance
                    // kinds.
                    filterItems.add(FilterItem.Distance(FilterType.TO_BEACH.title, FilterType.TO_BEACH.type, mapDistances(FilterType.TO_BEACH.type, filter)))
                } else if (filter.type == FilterType.TO_CITY_CENTER.type) {
                    filterItems.add(FilterItem.Distance(FilterType.TO_CITY_CENTER.title, FilterType.TO_CITY_CENTER.type, mapDistances(FilterType.TO_CITY_CENTER.type, filter)))
                } else if (filter.type == FilterType.TO_COAST.type) {
                    filterItems.add(FilterItem.Distance(FilterType.TO_COAST.title, FilterType.TO_COAST.type, mapDistances(FilterType.TO_COAST.type, filter)))
                } else if (filter.type == FilterType.TO_LAKE.type) {
                    filterItems.add(FilterItem.Distance(FilterType.TO_LAKE.title, FilterType.TO_LAKE.type, mapDistances(FilterType.TO_LAKE.type, filter)))
                } else if (filter.type == FilterType.TO_SKI_AREA.type) {
                    filterItems.add(FilterItem.Distance(FilterType.TO_SKI_AREA.title, FilterType.TO_SKI_AREA.type, mapDistances(FilterType.TO_SKI_AREA.type, filter)))
                } else if (filter.type == FilterType.FREE_CANCELLATION.type) {
                    val alternativeDatesState = mapFreeCancellation(filter)
                    // A Failure here means the filter had no usable first value, and the section
                    // is left out entirely rather than added empty.
                    if (alternativeDatesState is AlternativeDatesState.Success) {
                        val freeCancellationSelection =
                            (alternativeDatesState as AlternativeDatesState.Success<FilterSelection.SingleSelection.FreeCancellationSelection>).value
                        filterItems.add(FilterItem.FreeCancellation(FilterType.FREE_CANCELLATION.title, freeCancellationSelection))
                    }
                } else if (filter.type == FilterType.BRARIVIA_BOOKING.type) {
                    val alternativeDatesState = mapBookOnBrarivia(filter)
                    if (alternativeDatesState is AlternativeDatesState.Success) {
                        val bookOnBrariviaSelection =
                            (alternativeDatesState as AlternativeDatesState.Success<FilterSelection.SingleSelection.BookOnBrariviaSelection>).value
                        filterItems.add(FilterItem.DirectBooking(FilterType.BRARIVIA_BOOKING.title, bookOnBrariviaSelection))
                    }
                } else if (filter.type == FilterType.PRICE.type) {
                    val alternativeDatesState = mapPrice(filter)
                    if (alternativeDatesState is AlternativeDatesState.Success) {
                        val priceSelection =
                            (alternativeDatesState as AlternativeDatesState.Success<FilterSelection.PriceSelection>).value
                        filterItems.add(FilterItem.Price(FilterType.PRICE.title, priceSelection))
                    }
                } else if (filter.type == FilterType.PRICE_BUCKETS.type) {
                    filterItems.add(FilterItem.PriceBuckets(FilterType.PRICE_BUCKETS.title, mapPriceBuckets(filter)))
                } else if (filter.type == FilterType.ROOMS.type) {
                    filterItems.add(FilterItem.Room(FilterType.ROOMS.title, mapRooms(filter)))
                } else if (filter.type == FilterType.RATING.type) {
                    // Rating is added by its own helper because, unlike the other list sections,
                    // it is skipped when the values list is null.
                    addRatingSection(FilterType.RATING.title, filter, filterItems)
                }
            }
        }
        // Sort goes last and comes from the SortOrder enum, not from the input, so it is present
        // on every call.
        addSortSection(filterItems)
        // Must run after all sections are added, because it looks for the first distance section
        // in the finished list.
        selectDefault(filterItems)
        return AlternativeDatesState.Success(filterItems)
    }

    /**
     * Only the first FilterItem.Distance gets isHeaderNeeded, so one header sits above the run of
     * distance sections; with no distance section nothing changes.
     */
    private fun selectDefault(filterItems: MutableList<FilterItem>) {
        for (item in filterItems) {
            if (item is FilterItem.Distance) {
                item.isHeaderNeeded = true
                break
            }
        }
    }

    /**
     * Builds one selection per SortOrder value, in enum declaration order, using its order and
     * displayName.
     */
    private fun addSortSection(filterItems: MutableList<FilterItem>) {
        val sortSelections = mutableListOf<FilterSelection.SingleSelection.SortOptionSelection>()
        for (sortOrder in SortOrder.values()) {
            sortSelections.add(FilterSelection.SingleSelection.SortOptionSelection(sortOrder.order, sortOrder.displayName))
        }
        val sortItem = FilterItem.Sort(
            FilterType.SORT.title,
            sortSelections
        )
        filterItems.add(sortItem)
    }

    private fun mapBookOnBrarivia(filter: Filter): AlternativeDatesState<FilterSelection.SingleSelection.BookOnBrariviaSelection> {
        // Only the first element is read: a null values list, an empty list or a null first
        // element all give Failure, even if later elements are non-null.
        val selection = filter.values?.firstOrNull() ?: return AlternativeDatesState.Failure()
        return AlternativeDatesState.Success(filterMapper.toBookOnBrariviaSelection(selection))
    }

    private fun mapAmenities(filter: Filter): List<FilterSelection.MultiSelection.AmenitySelection> {
        // Null elements are skipped, and a null values list gives an empty list, so the amenities
        // section is still added, just with no options.
        return filter.values?.mapNotNull { value -> value?.let { filterMapper.toAmenitySelection(it) } } ?: emptyList()
    }

    private fun mapFreeCancellation(filter: Filter): AlternativeDatesState<FilterSelection.SingleSelection.FreeCancellationSelection> {
        // Same first-value rule as mapBookOnBrarivia: any later values are ignored.
        val selection = filter.values?.firstOrNull() ?: return AlternativeDatesState.Failure()
        return AlternativeDatesState.Success(filterMapper.toFreeCancellationSelection(selection))
    }

    private fun mapNearByRegions(filter: Filter): List<FilterSelection.MultiSelection.NearByRegionSelection> {
        return filter.values?.mapNotNull { value -> value?.let { filterMapper.toNearByRegionSelection(it) } } ?: emptyList()
    }

    private fun mapNearBySkiRegions(filter: Filter): List<FilterSelection.MultiSelection.NearBySkiRegionSelection> {
        return filter.values?.mapNotNull { value -> value?.let { filterMapper.toNearBySkiRegionSelection(it) } } ?: emptyList()
    }

    private fun mapPaymentMethods(filter: Filter): List<FilterSelection.MultiSelection.PaymentSelection> {
        return filter.values?.mapNotNull { value -> value?.let { filterMapper.toPaymentSelection(it) } } ?: emptyList()
    }

    private fun mapPriceBuckets(filter: Filter): List<FilterSelection.MultiSelection.PriceBucketSelection> {
        return filter.values?.mapNotNull { value -> value?.let { filterMapper.toPriceBucketSelection(it) } } ?: emptyList()
    }

    /**
     * Reads only the filter's meta, never its values; a missing meta is the one case that returns
     * Failure.
     */
    private fun mapPrice(filter: Filter): AlternativeDatesState<FilterSelection.PriceSelection> {
        val meta = filter.meta ?: return AlternativeDatesState.Failure()
        // With no maxValue the range falls back to an upper bound of 1000; the lower bound is
        // always 0.
        val maxValue: Float = meta.maxValue?.toFloat() ?: 1000f
        val stepSize: Number = meta.stepSize ?: 10f
        // stepSize is truncated by toInt, so 2.5 becomes 2, and the default 10f becomes 10; the
        // currency falls back to "EUR".
        val priceSelection = FilterSelection.PriceSelection(0f..maxValue, stepSize.toInt(), meta.currency ?: "EUR", true)
        return AlternativeDatesState.Success(priceSelection)
    }

    private fun mapPropertyTypes(filter: Filter): List<FilterSelection.MultiSelection.PropertyTypeSelection> {
        return filter.values?.mapNotNull { value -> value?.let { filterMapper.toPropertyTypeSelection(it) } } ?: emptyList()
    }

    private fun mapPropertyViews(filter: Filter): List<FilterSelection.MultiSelection.PropertyViewSelection> {
        return filter.values?.mapNotNull { value -> value?.let { filterMapper.toPropertyViewSelection(it) } } ?: emptyList()
    }

    private fun addRatingSection(
        title: Int,
        filter: Filter,
        filterItems: MutableList<FilterItem>,
    ) {
        // When values is null the safe call stops the chain and no rating section is added, but an
        // empty values list still adds a section with no selections.
        filter.values?.mapNotNull {
            it?.let { value -> filterMapper.toRatingSelection(value) }
        }?.let {
            filterItems.add(FilterItem.Rating(title, it))
        }
    }

    private fun mapRooms(filter: Filter): List<FilterSelection.RoomSelection> {
        return filter.values?.mapNotNull { value -> value?.let { filterMapper.toRoomSelection(it) } } ?: emptyList()
    }

    /**
     * The type is passed down so that each distance selection records which distance filter it
     * belongs to.
     */
    private fun mapDistances(
        type: String,
        filter: Filter,
    ): List<FilterSelection.DistanceSelection> {
        return filter.values?.mapNotNull { value -> value?.let { filterMapper.toDistanceSelection(it, type) } } ?: emptyList()
    }


    /**
     * Delegates straight to the repository; the result is a Single, so nothing is fetched until it
     * is subscribed to.
     */
    fun loadFilters(searchCriteria: SearchCriteria): Single<FilterResult> {
        return filterRepository.filter(searchCriteria)
    }
}

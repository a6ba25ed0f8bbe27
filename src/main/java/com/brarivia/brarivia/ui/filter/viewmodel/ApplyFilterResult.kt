package com.brarivia.brarivia.ui.filter.viewmodel

import com.brarivia.brarivia.data.domain.filter.FilterType
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter
import com.brarivia.brarivia.model.search.FilterResult
import app.filter.FilterItem
import filters.DistanceSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Restores filter UI state from a previous search result: each filter item from the result is
 * matched against the model's stored selections and pushed into the view state. Runs as a
 * suspending block on a caller-provided scope.
 */
internal class ApplyFilterResult(
    private val model: FilterViewModel,
    private val result: FilterResult,
    private val showSettings: Boolean,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override suspend fun invoke(scope: CoroutineScope) {
        // An absent filter list yields no items, so the loop does nothing and only the
        // selectedFilters update and reset below run.
        val filters = model.searchCriteria.toFilterItems(result.filtersList).orEmpty()

        filters.forEach {
            when (it) {
                is FilterItem.RegionIdItem -> {
                    // Starts from the current active filters so chips added by earlier items in
                    // this loop are kept; the set also drops a duplicate entry when the same id
                    // appears twice.
                    val activeFilters = model.viewState.value.activeFilters.toMutableSet()
                    // When no region ids were stored the view state is left untouched for this
                    // item. Ids with no matching option are still written to userSelectedRegionIds
                    // but get no active-filter chip.
                    model.searchResult.filter.userSelectedRegionIds?.let { ids ->
                        ids.forEach { id ->
                            it.findSelection(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.RegionIdActive(
                                        regionId = option.id,
                                        regionName = option.name,
                                    ),
                                )
                            }
                        }
                        // Written back per item rather than once at the end, so the next item's
                        // copy of activeFilters already contains these additions.
                        model.viewState.value =
                            model.viewState.value.copy(
                                userSelectedRegionIds = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.AmenitiesItem -> {
                    val activeFilters = model.viewState.value.activeFilters.toMutableSet()
                    // Same pattern as regions: unmatched amenity ids are kept in the selection but
                    // produce no chip.
                    model.searchResult.filter.amenities?.let { ids ->
                        ids.forEach { id ->
                            it.findSelection(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.AmenitiesActive(
                                        amenitiesId = option.id,
                                        amenitiesName = option.name,
                                    ),
                                )
                            }
                        }
                        model.viewState.value =
                            model.viewState.value.copy(amenities = ids, activeFilters = activeFilters)
                    }
                }

                is FilterItem.PriceBucketsItem -> {
                    val activeFilters = model.viewState.value.activeFilters.toMutableSet()
                    model.searchResult.filter.priceBuckets?.let { ids ->
                        ids.forEach { id ->
                            it.findSelection(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.PriceBucketActive(
                                        priceBucketName = option.name,
                                        priceBucketId = option.id,
                                    ),
                                )
                            }
                        }
                        model.viewState.value =
                            model.viewState.value.copy(
                                priceBuckets = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.PropertyTypeItem -> {
                    val activeFilters = model.viewState.value.activeFilters.toMutableSet()
                    model.searchResult.filter.propertyType?.let { ids ->
                        ids.forEach { id ->
                            it.findSelection(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.PropertyTypeActive(
                                        propertyTypeName = option.name,
                                        propertyTypeId = option.id,
                                    ),
                                )
                            }
                        }

                        model.viewState.value =
                            model.viewState.value.copy(
                                propertyType = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.PropertyViewItem -> {
                    val activeFilters = model.viewState.value.activeFilters.toMutableSet()
                    model.searchResult.filter.propertyViews?.let { ids ->
                        ids.forEach { id ->
                            it.findSelection(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.PropertyViewActive(
                                        propertyViewName = option.name,
                                        propertyViewId = option.id,
                                    ),
                                )
                            }
                        }
                        model.viewState.value =
                            model.viewState.value.copy(
                                propertyViews = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.SkiRegionItem -> {
                    val activeFilters = model.viewState.value.activeFilters.toMutableSet()
                    model.searchResult.filter.skiRegionIds?.let { ids ->
                        ids.forEach { id ->
                            it.findSelection(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.SkiRegionIdActive(
                                        skiRegionId = option.id,
                                        skiRegionName = option.name,
                                    ),
                                )
                            }
                        }
                        model.viewState.value =
                            model.viewState.value.copy(
                                skiRegionIds = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.PaymentMethodItem -> {
                    val activeFilters = model.viewState.value.activeFilters.toMutableSet()
                    model.searchResult.filter.paymentMethods?.let { ids ->
                        ids.forEach { id ->
                            it.findSelection(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.PaymentMethodActive(
                                        paymentMethodName = option.name,
                                        paymentMethodId = option.id,
                                    ),
                                )
                            }
                        }
                        model.viewState.value =
                            model.viewState.value.copy(
                                paymentMethods = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.SortItem -> {
                    // Applied unconditionally, including when the stored orderBy is null.
                    model.updateOrderBy(model.searchResult.filter.orderBy)
                }

                is FilterItem.FreeCancellationItem -> {
                    // Only a true value turns the flag on; false or null never switches it off
                    // here, so an existing true stays set.
                    if (model.searchResult.filter.onlyCancellable == true) {
                        model.updateOnlyCancellable(true)
                    }
                }

                is FilterItem.ExpressBookingItem -> {
                    // As with free cancellation, this only ever sets the flag, never clears it.
                    if (model.searchResult.filter.onlyExpressBooking == true) {
                        model.updateOnlyExpressBooking(true)
                    }
                }

                is FilterItem.PriceItem -> {
                    // Prices are converted with toInt, so fractional parts are dropped; e.g. a
                    // stored 99.9 compares equal to a state value of 99.
                    val minPrice = model.searchResult.filter.minPrice
                    val maxPrice = model.searchResult.filter.maxPrice
                    // Only touch the price range when it differs from the current state
                    if (model.viewState.value.minPrice != minPrice?.toInt() ||
                        model.viewState.value.maxPrice != maxPrice?.toInt()
                    ) {
                        // If both bounds are null but the state still holds a range, the check
                        // above passes yet none of these branches runs, so the old range stays.
                        if (minPrice != null && maxPrice != null) {
                            model.updatePriceRange(minPrice.toInt(), maxPrice.toInt())
                        } else if (minPrice != null) {
                            model.updatePriceRange(minPrice.toInt(), null)
                        } else if (maxPrice != null) {
                            model.updatePriceRange(null, maxPrice.toInt())
                        }
                    }
                }

                is FilterItem.RatingItem -> {
                    // Rating and the without-rating flag are both applied as stored, including
                    // null values.
                    model.updateRating(model.searchResult.filter.rating)
                    model.updateWithoutRating(model.searchResult.filter.withoutRating)
                }

                is FilterItem.DistanceItem -> {
                    // A distance type not listed below is ignored.
                    when (it.type) {
                        FilterType.TO_BEACH.type -> {
                            val toBeach = model.searchResult.filter.toBeach
                            if (toBeach != null) {
                                // The selector is only rebuilt when settings are not shown; the
                                // raw distance value is applied in both cases.
                                if (!showSettings) {
                                    val option =
                                        it.options.firstOrNull { option ->
                                            option.id == toBeach
                                        }
                                    // A stored id that matches no option skips the selector update
                                    // but still records the distance below.
                                    if (option != null) {
                                        model.updateToBeachSelection(
                                            DistanceSelector.mapDistanceSelector(
                                                it,
                                                option,
                                            ),
                                        )
                                    }
                                }
                                // Runs whenever a stored value exists, independent of showSettings
                                // and of whether an option matched.
                                model.updateToBeach(toBeach)
                            }
                        }

                        FilterType.TO_LAKE.type -> {
                            val toLake = model.searchResult.filter.toLake
                            if (toLake != null) {
                                if (!showSettings) {
                                    val option =
                                        it.options.firstOrNull { option ->
                                            option.id == toLake
                                        }
                                    if (option != null) {
                                        model.updateToLakeSelection(
                                            DistanceSelector.mapDistanceSelector(
                                                it,
                                                option,
                                            ),
                                        )
                                    }
                                }
                                // Same rule as the beach distance: recorded even without a
                                // matching option.
                                model.updateToLake(toLake)
                            }
                        }

                        FilterType.TO_CITY_CENTER.type -> {
                            val toCityCenter = model.searchResult.filter.toCityCenter
                            if (toCityCenter != null) {
                                if (!showSettings) {
                                    val option =
                                        it.options.firstOrNull { option ->
                                            option.id == toCityCenter
                                        }
                                    if (option != null) {
                                        model.updateToCityCenterSelection(
                                            DistanceSelector.mapDistanceSelector(
                                                it,
                                                option,
                                            ),
                                        )
                                    }
                                }
                                // Same rule as the beach distance.
                                model.updateToCityCenter(toCityCenter)
                            }
                        }

                        FilterType.TO_COAST.type -> {
                            val toCoast = model.searchResult.filter.toCoast
                            if (toCoast != null) {
                                if (!showSettings) {
                                    val option =
                                        it.options.firstOrNull { option ->
                                            option.id == toCoast
                                        }
                                    if (option != null) {
                                        model.updateToCoastSelection(
                                            DistanceSelector.mapDistanceSelector(
                                                it,
                                                option,
                                            ),
                                        )
                                    }
                                }
                                // Same rule as the beach distance.
                                model.updateToCoast(toCoast)
                            }
                        }

                        FilterType.TO_SKI_AREA.type -> {
                            val toSkiArea = model.searchResult.filter.toSkiArea
                            if (toSkiArea != null) {
                                if (!showSettings) {
                                    val option =
                                        it.options.firstOrNull { option ->
                                            option.id == toSkiArea
                                        }
                                    if (option != null) {
                                        model.updateToSkiAreaSelection(
                                            DistanceSelector.mapDistanceSelector(
                                                it,
                                                option,
                                            ),
                                        )
                                    }
                                }
                                // Same rule as the beach distance.
                                model.updateToSkiArea(toSkiArea)
                            }
                        }
                    }
                }

                is FilterItem.RoomItem -> {
                    // Bedroom count is applied only if this room item actually offers a "bedrooms"
                    // option; otherwise the stored value is ignored.
                    model.searchResult.filter.bedrooms?.let { bedRooms ->
                        it.options.find { option -> option.id == "bedrooms" }?.let {
                            model.updateBedrooms(bedRooms)
                        }
                    }

                    // Bathrooms follow the same rule with the "bathrooms" option.
                    model.searchResult.filter.bathrooms?.let { bathRooms ->
                        it.options.find { option -> option.id == "bathrooms" }?.let {
                            model.updateBathrooms(bathRooms)
                        }
                    }
                }
            }
        }
        // Published after the loop so selectedFilters reflects every item from the result,
        // including ones that changed no other state.
        model.viewState.update { currentState -> currentState.copy(selectedFilters = filters) }
        // The pause keeps the state with the selected filters in place for half a second before
        // the reset below; removing it would collapse both updates into one.
        delay(500L)
        // After the delay, reset the two flags and the third state value while keeping the applied filters
        model.viewState.update { currentState ->
            currentState.copy(currentState.selectedFilters, false, false, null)
        }
    }
}

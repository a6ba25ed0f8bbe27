/*
 * Copies the filter choices held in the view model's search criteria into its filter UI state once
 * a filter result arrives. The model's filter use case turns the result's raw filter list into
 * FilterItem values. Each item type then picks which criteria field to read and which state field
 * or model setter to write, so only filters present in the result are restored. Multi-select lists
 * become both an id list and named active-filter entries, and distance criteria can also position
 * sliders. After every item is handled, the item list is published, and after a 500 ms pause two
 * flags and a third value are reset.
 */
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
 * Holds one filter result and the model to write into. Calling it as a suspend function taking a
 * CoroutineScope runs the whole restore once. showSettings decides whether distance sliders are
 * positioned.
 */
internal class ApplyFilterResult(
    private val model: FilterViewModel,
    private val result: FilterResult,
    private val showSettings: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Steps run in a fixed order: convert, walk the items, publish the list, wait, reset. The
     * reset copies filters back out of the current state, so it has to come after the publish.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override suspend fun invoke(scope: CoroutineScope) {
        // An absent filter list yields no items, so the loop does nothing and only the
        // filters update and reset below run.
        val filters = model.filterUseCase.toFilterItems(result.filtersList).orEmpty()

        // Items are handled in list order. Branches that write activeFilters re-read the state
        // each time, so entries added for an earlier item are still present when a later item adds
        // its own.
        filters.forEach {
            when (it) {
                is FilterItem.RegionId -> {
                    // Adding to this mutable copy does not change state until it is written back
                    // below. If the criteria list is null, the copy is dropped and state is left
                    // untouched.
                    val activeFilters = model._state.value.activeFilters.toMutableSet()
                    // Each selected id is looked up among this item's options. An id with no
                    // matching option is still kept in the id list written below but gets no
                    // active entry. Example: ids [3, 7] where only 3 is offered gives
                    // userSelectedRegionIds [3, 7] and a single RegionIdActive for 3.
                    model.criteria.filter.userSelectedRegionIds?.let { ids ->
                        ids.forEach { id ->
                            it.findRegion(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.RegionIdActive(
                                        id = option.id,
                                        name = option.name,
                                    ),
                                )
                            }
                        }
                        // The id list and the enlarged active set are written in one assignment,
                        // so the state flow emits them together rather than one at a time.
                        model._state.value =
                            model._state.value.copy(
                                userSelectedRegionIds = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.Amenities -> {
                    // Same steps as the region branch, reading the amenities criteria and adding
                    // AmenitiesActive entries.
                    val activeFilters = model._state.value.activeFilters.toMutableSet()
                    model.criteria.filter.amenities?.let { ids ->
                        ids.forEach { id ->
                            it.findAmenity(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.AmenitiesActive(
                                        id = option.id,
                                        name = option.name,
                                    ),
                                )
                            }
                        }
                        model._state.value =
                            model._state.value.copy(amenities = ids, activeFilters = activeFilters)
                    }
                }

                is FilterItem.PriceBuckets -> {
                    val activeFilters = model._state.value.activeFilters.toMutableSet()
                    model.criteria.filter.priceBuckets?.let { ids ->
                        ids.forEach { id ->
                            it.findPriceBucket(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.PriceBucketActive(
                                        name = option.name,
                                        id = option.id,
                                    ),
                                )
                            }
                        }
                        model._state.value =
                            model._state.value.copy(
                                priceBuckets = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.PropertyType -> {
                    // Same steps again; the criteria field propertyType feeds the state field
                    // propertyTypes.
                    val activeFilters = model._state.value.activeFilters.toMutableSet()
                    model.criteria.filter.propertyType?.let { ids ->
                        ids.forEach { id ->
                            it.findPropertyType(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.PropertyTypeActive(
                                        name = option.name,
                                        id = option.id,
                                    ),
                                )
                            }
                        }

                        model._state.value =
                            model._state.value.copy(
                                propertyTypes = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.PropertyView -> {
                    val activeFilters = model._state.value.activeFilters.toMutableSet()
                    model.criteria.filter.propertyViews?.let { ids ->
                        ids.forEach { id ->
                            it.findPropertyView(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.PropertyViewActive(
                                        name = option.name,
                                        id = option.id,
                                    ),
                                )
                            }
                        }
                        model._state.value =
                            model._state.value.copy(
                                propertyViews = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.SkiRegionId -> {
                    // Same steps for ski regions, with ids checked against this item's ski region
                    // options.
                    val activeFilters = model._state.value.activeFilters.toMutableSet()
                    model.criteria.filter.skiRegionIds?.let { ids ->
                        ids.forEach { id ->
                            it.findSkiRegion(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.SkiRegionIdActive(
                                        id = option.id,
                                        name = option.name,
                                    ),
                                )
                            }
                        }
                        model._state.value =
                            model._state.value.copy(
                                skiRegionIds = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.PaymentMethod -> {
                    val activeFilters = model._state.value.activeFilters.toMutableSet()
                    model.criteria.filter.paymentMethods?.let { ids ->
                        ids.forEach { id ->
                            it.findPaymentMethod(id)?.let { option ->
                                activeFilters.add(
                                    PossibleActiveFilter.PaymentMethodActive(
                                        name = option.name,
                                        id = option.id,
                                    ),
                                )
                            }
                        }
                        model._state.value =
                            model._state.value.copy(
                                paymentMethods = ids,
                                activeFilters = activeFilters,
                            )
                    }
                }

                is FilterItem.Sort -> {
                    // Called on every Sort item with the criteria's orderBy as it stands, with no
                    // presence check.
                    model.setOrderBy(model.criteria.filter.orderBy)
                }

                is FilterItem.FreeCancellation -> {
                    // Only a true value is applied. False or null makes no call, so a flag already
                    // on in state stays on.
                    if (model.criteria.filter.onlyCancellable == true) {
                        model.setOnlyCancellable(true)
                    }
                }

                is FilterItem.DirectBooking -> {
                    // Same rule as free cancellation: only a true criteria value turns express
                    // booking on.
                    if (model.criteria.filter.onlyExpressBooking == true) {
                        model.setOnlyExpressBooking(true)
                    }
                }

                is FilterItem.Price -> {
                    val minPrice = model.criteria.filter.minPrice
                    val maxPrice = model.criteria.filter.maxPrice
                    // Only touch the price range when it differs from the current state
                    if (model._state.value.minPrice != minPrice?.toInt() ||
                        model._state.value.maxPrice != maxPrice?.toInt()
                    ) {
                        // Example: criteria min 80 and max null against state 50 and null. The
                        // check above sees 50 != 80, so the single-bound branch sets (80, null).
                        // If both criteria bounds are null, none of these branches calls the
                        // setter and the state range stays as it was.
                        if (minPrice != null && maxPrice != null) {
                            model.setPriceRange(minPrice.toInt(), maxPrice.toInt())
                        } else if (minPrice != null) {
                            model.setPriceRange(minPrice.toInt(), null)
                        } else if (maxPrice != null) {
                            model.setPriceRange(null, maxPrice.toInt())
                        }
                    }
                }

                is FilterItem.Rating -> {
                    // Both setters run on every Rating item with the criteria values as they are.
                    // This differs from the cancellation and booking flags, which are only ever
                    // switched on.
                    model.setRating(model.criteria.filter.rating)
                    model.setWithoutRating(model.criteria.filter.withoutRating)
                }

                is FilterItem.Distance -> {
                    // The item's type string picks which of the five distance criteria fields
                    // applies; a type matching none of them does nothing. All five branches follow
                    // the same steps.
                    when (it.type) {
                        FilterType.TO_BEACH.type -> {
                            val toBeach = model.criteria.filter.toBeach
                            if (toBeach != null) {
                                // With showSettings true, the slider position is not set; only the
                                // distance value below is.
                                if (!showSettings) {
                                    // The stored criteria value is matched against option ids, and
                                    // the first match is used.
                                    val option =
                                        it.distanceSelection.firstOrNull { option ->
                                            option.id == toBeach
                                        }
                                    // A match is turned into a slider position by
                                    // DistanceSelector.sliderPositionFor. With no match, the
                                    // slider value is not set.
                                    if (option != null) {
                                        model.setToBeachSliderValue(
                                            DistanceSelector.sliderPositionFor(
                                                it,
                                                option,
                                            ),
                                        )
                                    }
                                }
                                // Runs whenever the criteria value is non-null, whether or not an
                                // option matched or showSettings was true.
                                model.setToBeach(toBeach)
                            }
                        }

                        // Same steps as the beach branch, using toLake and the lake setters.
                        FilterType.TO_LAKE.type -> {
                            val toLake = model.criteria.filter.toLake
                            if (toLake != null) {
                                if (!showSettings) {
                                    val option =
                                        it.distanceSelection.firstOrNull { option ->
                                            option.id == toLake
                                        }
                                    if (option != null) {
                                        model.setToLakeSliderValue(
                                            DistanceSelector.sliderPositionFor(
                                                it,
                                                option,
                                            ),
                                        )
                                    }
                                }
                                model.setToLake(toLake)
                            }
                        }

                        // Same steps, using toCityCenter and the city-center setters.
                        FilterType.TO_CITY_CENTER.type -> {
                            val toCityCenter = model.criteria.filter.toCityCenter
                            if (toCityCenter != null) {
                                if (!showSettings) {
                                    val option =
                                        it.distanceSelection.firstOrNull { option ->
                                            option.id == toCityCenter
                                        }
                                    if (option != null) {
                                        model.setToCityCenterSliderValue(
                                            DistanceSelector.sliderPositionFor(
                                                it,
                                                option,
                                            ),
                                        )
                                    }
                                }
                                model.setToCityCenter(toCityCenter)
                            }
                        }

                        FilterType.TO_COAST.type -> {
                            val toCoast = model.criteria.filter.toCoast
                            if (toCoast != null) {
                                if (!showSettings) {
                                    val option =
                                        it.distanceSelection.firstOrNull { option ->
                                            option.id == toCoast
                                        }
                                    if (option != null) {
                                        model.setToCoastSliderValue(
                                            DistanceSelector.sliderPositionFor(
                                                it,
                                                option,
                                            ),
                                        )
                                    }
                                }
                                model.setToCoast(toCoast)
                            }
                        }

                        // Same steps, using toSkiArea and the ski-area setters.
                        FilterType.TO_SKI_AREA.type -> {
                            val toSkiArea = model.criteria.filter.toSkiArea
                            if (toSkiArea != null) {
                                if (!showSettings) {
                                    val option =
                                        it.distanceSelection.firstOrNull { option ->
                                            option.id == toSkiArea
                                        }
                                    if (option != null) {
                                        model.setToSkiAreaSliderValue(
                                            DistanceSelector.sliderPositionFor(
                                                it,
                                                option,
                                            ),
                                        )
                                    }
                                }
                                model.setToSkiArea(toSkiArea)
                            }
                        }
                    }
                }

                is FilterItem.Room -> {
                    // The bedroom count is applied only if this item offers an option with id
                    // "bedrooms". The option only gates the call; the number passed is the
                    // criteria value.
                    model.criteria.filter.bedrooms?.let { bedRooms ->
                        it.rooms.find { option -> option.id == "bedrooms" }?.let {
                            model.setBedRoomCount(bedRooms)
                        }
                    }

                    // Same gate for bathrooms: the criteria count is set only when a "bathrooms"
                    // option exists in this item.
                    model.criteria.filter.bathrooms?.let { bathRooms ->
                        it.rooms.find { option -> option.id == "bathrooms" }?.let {
                            model.setBathRoomCount(bathRooms)
                        }
                    }
                }
            }
        }
        // Published after the loop so filters reflects every item from the result,
        // including ones that changed no other state.
        model._state.update { currentState -> currentState.copy(filters = filters) }
        // Suspends for 500 ms before the reset. delay is cancellable, so if the coroutine is
        // cancelled during the wait, the reset below never runs and the three reset values keep
        // whatever they held.
        delay(500L)
        // After the delay, reset the two flags and the third state value while keeping the applied filters
        model._state.update { currentState ->
            currentState.copy(currentState.filters, false, false, null)
        }
    }
}

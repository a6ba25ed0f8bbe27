/*
 * Clears a single active filter from FilterViewModel when invoked as a suspend function that takes
 * a CoroutineScope. The runtime subtype of the PossibleActiveFilter picks the branch. Subtypes
 * with an id and name remove one entry by that id, while the object subtypes reset a whole setting
 * through a parameterless clear call. Each branch pairs its filter with its own MarkerType for
 * tracking, and every path then ends in one reloadFilters call on the same model.
 */
package com.brarivia.brarivia.ui.filter.viewmodel

import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter
import kotlinx.coroutines.CoroutineScope
import tracking.ActionType
import analytics.model.MarkerType

// Removes one active filter, tracks the removal and refreshes the criteria.
internal class RemoveActiveFilterAction(
    private val filter: PossibleActiveFilter,
    private val model: FilterViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each branch runs in the same order: record which filter is being cleared, send the tracking
     * event, then clear the value. reloadFilters runs once, after the when, whatever branch
     * matched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The when is used as a statement, so adding a new PossibleActiveFilter subtype does not
        // force a branch here. An unmatched subtype would skip straight to reloadFilters with
        // nothing cleared.
        when (filter) {
            is PossibleActiveFilter.AmenitiesActive -> {
                // A fresh instance is built from id and name instead of passing filter itself, so
                // only those two fields reach dropActiveFilter.
                model.dropActiveFilter(PossibleActiveFilter.AmenitiesActive(filter.id, filter.name))
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.Amenities)
                // Removal goes by id alone; the name only travels with the filter handed to
                // dropActiveFilter.
                model.removeAmenity(filter.id)
            }
            is PossibleActiveFilter.PriceBucketActive -> {
                // The price-bucket filter reports MarkerType.MaxPrice, the same marker the
                // PriceActive branch uses, so the tracking event alone does not tell these two
                // removals apart.
                model.dropActiveFilter(PossibleActiveFilter.PriceBucketActive(filter.id, filter.name))
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.MaxPrice)
                model.removePriceBucket(filter.id)
            }
            is PossibleActiveFilter.PaymentMethodActive -> {
                model.dropActiveFilter(PossibleActiveFilter.PaymentMethodActive(filter.id, filter.name))
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.PaymentMethods)
                model.removePaymentMethod(filter.id)
            }
            is PossibleActiveFilter.PropertyTypeActive -> {
                model.dropActiveFilter(PossibleActiveFilter.PropertyTypeActive(filter.id, filter.name))
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.PropertyTypes)
                model.removePropertyType(filter.id)
            }
            is PossibleActiveFilter.PropertyViewActive -> {
                model.dropActiveFilter(PossibleActiveFilter.PropertyViewActive(filter.id, filter.name))
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.PropertyViews)
                model.removePropertyView(filter.id)
            }
            is PossibleActiveFilter.RegionIdActive -> {
                model.dropActiveFilter(PossibleActiveFilter.RegionIdActive(filter.id, filter.name))
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.RegionsIds)
                // Regions and ski regions have separate subtypes, markers and remove methods, and
                // each branch calls only its own remove method.
                model.removeRegion(filter.id)
            }
            is PossibleActiveFilter.SkiRegionIdActive -> {
                model.dropActiveFilter(PossibleActiveFilter.SkiRegionIdActive(filter.id, filter.name))
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.SkiRegionsIds)
                model.removeSkiRegion(filter.id)
            }
            is PossibleActiveFilter.BathRoomActive -> {
                // From here on the subtypes carry no id. The same singleton value is passed to
                // dropActiveFilter, and the setting is reset with a clear call instead of a
                // removal by id.
                model.dropActiveFilter(PossibleActiveFilter.BathRoomActive)
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.Bathrooms)
                model.clearBathRooms()
            }
            is PossibleActiveFilter.BedRoomActive -> {
                model.dropActiveFilter(PossibleActiveFilter.BedRoomActive)
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.Bedrooms)
                model.clearBedRooms()
            }
            is PossibleActiveFilter.PriceActive -> {
                model.dropActiveFilter(PossibleActiveFilter.PriceActive)
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.MaxPrice)
                model.clearPriceRange()
            }
            is PossibleActiveFilter.RatingActive -> {
                model.dropActiveFilter(PossibleActiveFilter.RatingActive)
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.Rating)
                model.clearRating()
            }
            is PossibleActiveFilter.WithoutRatingActive -> {
                model.dropActiveFilter(PossibleActiveFilter.WithoutRatingActive)
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.WithoutRating)
                model.clearWithoutRating()
            }
            is PossibleActiveFilter.BookOnBrariviaActive -> {
                model.dropActiveFilter(PossibleActiveFilter.BookOnBrariviaActive)
                // BookOnBrariviaActive is tracked and cleared under the express-booking names,
                // MarkerType.OnlyExpressBooking and clearOnlyExpressBooking.
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.OnlyExpressBooking)
                model.clearOnlyExpressBooking()
            }

            is PossibleActiveFilter.FreeCancellationActive -> {
                model.dropActiveFilter(PossibleActiveFilter.FreeCancellationActive)
                // FreeCancellationActive likewise maps to the OnlyCancellable marker and the
                // clearOnlyCancellable call.
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.OnlyCancellable)
                model.clearOnlyCancellable()
            }
            // These branches match by equality with the object instead of with is. For a singleton
            // object both forms select the same value.
            PossibleActiveFilter.ToBeachActive -> {
                model.dropActiveFilter(PossibleActiveFilter.ToBeachActive)
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.ToBeach)
                model.clearToBeach()
            }
            PossibleActiveFilter.ToCityCenterActive -> {
                model.dropActiveFilter(PossibleActiveFilter.ToCityCenterActive)
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.ToCityCenter)
                model.clearToCityCenter()
            }
            PossibleActiveFilter.ToCoastActive -> {
                model.dropActiveFilter(PossibleActiveFilter.ToCoastActive)
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.ToCoast)
                model.clearToCoast()
            }
            PossibleActiveFilter.ToLakeActive -> {
                model.dropActiveFilter(PossibleActiveFilter.ToLakeActive)
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.ToLake)
                model.clearToLake()
            }
            PossibleActiveFilter.ToSkiAreaActive -> {
                model.dropActiveFilter(PossibleActiveFilter.ToSkiAreaActive)
                model.trackFilterChange(ActionType.ActiveFilters, MarkerType.ToSkiArea)
                model.clearToSkiArea()
            }
        }
        model.reloadFilters()
    }
}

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
     * event, then clear the value. updateCriteria runs once, after the when, whatever branch
     * matched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The when is used as a statement, so adding a new PossibleActiveFilter subtype does not
        // force a branch here. An unmatched subtype would skip straight to updateCriteria with
        // nothing cleared.
        when (filter) {
            is PossibleActiveFilter.AmenitiesActive -> {
                // A fresh instance is built from id and name instead of passing filter itself, so
                // only those two fields reach setActiveFilter.
                model.setActiveFilter(PossibleActiveFilter.AmenitiesActive(filter.id, filter.name))
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.Amenities)
                model.clearAmenities(filter.id)
            }
            is PossibleActiveFilter.PriceBucketActive -> {
                model.setActiveFilter(PossibleActiveFilter.PriceBucketActive(filter.id, filter.name))
                // Both PriceBucketActive and PriceActive track MarkerType.MaxPrice, so tracking
                // alone cannot tell the two removals apart.
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.MaxPrice)
                model.clearPriceBucket(filter.id)
            }
            is PossibleActiveFilter.PaymentMethodActive -> {
                model.setActiveFilter(PossibleActiveFilter.PaymentMethodActive(filter.id, filter.name))
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.PaymentMethods)
                model.clearPaymentMethods(filter.id)
            }
            is PossibleActiveFilter.PropertyTypeActive -> {
                model.setActiveFilter(PossibleActiveFilter.PropertyTypeActive(filter.id, filter.name))
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.PropertyTypes)
                model.clearPropertyTypes(filter.id)
            }
            is PossibleActiveFilter.PropertyViewActive -> {
                model.setActiveFilter(PossibleActiveFilter.PropertyViewActive(filter.id, filter.name))
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.PropertyViews)
                model.clearPropertyViews(filter.id)
            }
            is PossibleActiveFilter.RegionIdActive -> {
                model.setActiveFilter(PossibleActiveFilter.RegionIdActive(filter.id, filter.name))
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.RegionsIds)
                model.clearRegions(filter.id)
            }
            is PossibleActiveFilter.SkiRegionIdActive -> {
                model.setActiveFilter(PossibleActiveFilter.SkiRegionIdActive(filter.id, filter.name))
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.SkiRegionsIds)
                model.clearSkiRegions(filter.id)
            }
            is PossibleActiveFilter.BathRoomActive -> {
                // Filters without an id are singletons, so the object itself is passed and the
                // clear call takes no argument.
                model.setActiveFilter(PossibleActiveFilter.BathRoomActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.Bathrooms)
                model.clearBathrooms()
            }
            is PossibleActiveFilter.BedRoomActive -> {
                model.setActiveFilter(PossibleActiveFilter.BedRoomActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.Bedrooms)
                model.clearBedrooms()
            }
            is PossibleActiveFilter.PriceActive -> {
                model.setActiveFilter(PossibleActiveFilter.PriceActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.MaxPrice)
                model.clearPrice()
            }
            is PossibleActiveFilter.RatingActive -> {
                model.setActiveFilter(PossibleActiveFilter.RatingActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.Rating)
                model.clearRating()
            }
            is PossibleActiveFilter.WithoutRatingActive -> {
                model.setActiveFilter(PossibleActiveFilter.WithoutRatingActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.WithoutRating)
                model.clearWithoutRating()
            }
            is PossibleActiveFilter.BookOnBrariviaActive -> {
                model.setActiveFilter(PossibleActiveFilter.BookOnBrariviaActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.OnlyExpressBooking)
                model.clearBookOnBrarivia()
            }

            is PossibleActiveFilter.FreeCancellationActive -> {
                model.setActiveFilter(PossibleActiveFilter.FreeCancellationActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.OnlyCancellable)
                model.clearFreeCancellation()
            }
            // These branches match the object by equality, not with "is", which works only while
            // these types stay objects.
            PossibleActiveFilter.ToBeachActive -> {
                model.setActiveFilter(PossibleActiveFilter.ToBeachActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.ToBeach)
                model.clearToBeach()
            }
            PossibleActiveFilter.ToCityCenterActive -> {
                model.setActiveFilter(PossibleActiveFilter.ToCityCenterActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.ToCityCenter)
                model.clearToCityCenter()
            }
            PossibleActiveFilter.ToCoastActive -> {
                model.setActiveFilter(PossibleActiveFilter.ToCoastActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.ToCoast)
                model.clearToCoast()
            }
            PossibleActiveFilter.ToLakeActive -> {
                model.setActiveFilter(PossibleActiveFilter.ToLakeActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.ToLake)
                model.clearToLake()
            }
            PossibleActiveFilter.ToSkiAreaActive -> {
                model.setActiveFilter(PossibleActiveFilter.ToSkiAreaActive)
                model.trackActiveFilter(ActionType.ActiveFilters, MarkerType.ToSkiArea)
                model.clearToSkiArea()
            }
        }
        // Runs after every branch, so a single removal triggers exactly one criteria update.
        model.updateCriteria()
    }
}

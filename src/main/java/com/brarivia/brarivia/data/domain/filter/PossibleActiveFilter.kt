/*
 * Lists the kinds of filter that can be active as one sealed type. Singleton objects only mark
 * that a filter is on. The data classes also carry an id and a display name for a value picked
 * from a list.
 */
package com.brarivia.brarivia.data.domain.filter

/**
 * Because the class is sealed, a `when` over it can cover every subtype without an else branch, so
 * adding a subtype makes such exhaustive `when` expressions fail to compile until they handle it.
 */
sealed class PossibleActiveFilter {
    object FreeCancellationActive : PossibleActiveFilter()
    object ToBeachActive : PossibleActiveFilter()
    object ToLakeActive : PossibleActiveFilter()
    object ToCoastActive : PossibleActiveFilter()
    object ToCityCenterActive : PossibleActiveFilter()
    object ToSkiAreaActive : PossibleActiveFilter()
    object PriceActive : PossibleActiveFilter()
    object RatingActive : PossibleActiveFilter()
    object WithoutRatingActive : PossibleActiveFilter()
    object BookOnBrariviaActive : PossibleActiveFilter()

    /**
     * Data-class equality compares both fields, so RegionIdActive("1", "A") and
     * RegionIdActive("1", "B") are different values.
     */
    data class RegionIdActive(val id: String, val name: String) : PossibleActiveFilter()

    data class PropertyTypeActive(val id: String, val name: String) : PossibleActiveFilter()

    data class PaymentMethodActive(val id: String, val name: String) : PossibleActiveFilter()

    /**
     * This object holds no count and only marks that the bedroom filter is set, as does
     * BathRoomActive below.
     */
    object BedRoomActive : PossibleActiveFilter()

    object BathRoomActive : PossibleActiveFilter()

    data class PropertyViewActive(val id: String, val name: String) : PossibleActiveFilter()

    data class SkiRegionIdActive(val id: String, val name: String) : PossibleActiveFilter()

    data class AmenitiesActive(val id: String, val name: String) : PossibleActiveFilter()

    data class PriceBucketActive(val id: String, val name: String) : PossibleActiveFilter()
}

/*
 * Holds one property offer's display strings, plus selected and available flags that stay mutable
 * after construction.
 */
package app.presentation

data class MultiUnitOfferPresentationItem(
    val propertyId: String,
    val propertyTitle: String,
    val propertyAmenities: String,
    val propertyThumbnail: String,
    val propertyPricePerNight: String,
    val propertyTotalPrice: String,
    var isPropertySelected: Boolean,
    var isPropertyAvailable: Boolean,
)

/*
 * A trip offer identified by non-null id and groupId; every other property is nullable, so any of
 * them may be absent.
 */
package com.brarivia.brarivia.data.local.model

data class TripOfferEntity(
    var id: String,
    var groupId: String,
    var isAvailable: Boolean?,
    var photos: List<PhotoEntity>?,
    var price: PriceEntity?,
    var rating: RatingEntity?,
    var location: LocationEntity?,
    var details: DetailsEntity?
)

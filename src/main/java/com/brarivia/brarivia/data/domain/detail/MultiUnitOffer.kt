/*
 * Groups an offer's id, price, photos, usps and a wrapped amenity list; only id and price must be
 * passed, and available defaults to false rather than null.
 */
package com.brarivia.brarivia.data.domain.detail

import com.brarivia.brarivia.model.search.Amenity
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.Usp

data class MultiUnitOffer(
    // GENERAL
    val id: String,
    val internalLink: String? = null,
    val photos: List<Offer.Photo>? = null,
    val price: Offer.Price?,
    val usps: List<Usp>? = null,
    val amenities: MultiUnitAmenities? = null,
    val available: Boolean? = false,
) {
    data class MultiUnitAmenities(
        val amenities: List<Amenity>? = emptyList(),
    )
}

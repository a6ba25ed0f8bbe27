/*
 * Describes one unit offer in which every field has a default, so any key absent from the JSON is
 * filled in: available becomes false, id and internalLink become empty, and the rest become null.
 */
package com.brarivia.brarivia.data.model.detail

import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.Usp
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class MultiUnitOfferDto(
    val amenities: MultiUnitAmenitiesDto? = null,
    val available: Boolean? = false,
    val id: String = "",
    val internalLink: String? = "",
    val photos: List<Offer.Photo>? = null,
    val price: Offer.Price? = null,
    val usps: List<Usp>? = null,
)

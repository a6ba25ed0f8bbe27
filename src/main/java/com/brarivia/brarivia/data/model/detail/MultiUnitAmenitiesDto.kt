/*
 * Wraps the optional list of essential amenities read from the JSON key AMENITIES_MULTI_UNIT,
 * which is null when the key is absent.
 */
package com.brarivia.brarivia.data.model.detail

import com.brarivia.brarivia.model.search.EssentialAmenity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class MultiUnitAmenitiesDto(
    @Json(name = "AMENITIES_MULTI_UNIT")
    val multiUnitAmenities: List<EssentialAmenity>? = null,
)

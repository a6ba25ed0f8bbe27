/*
 * Point of interest model in two shapes: the domain form carries parsed PoiDetails, while the
 * Moshi-generated Json form keeps details as a raw string.
 */
package com.brarivia.brarivia.model.search.poi

import com.squareup.moshi.JsonClass

import dev.zacsweers.moshix.adapters.JsonString

data class Poi(
    val id: String?,
    val name: String?,
    val type: String?,
    val details: PoiDetails?,
    val distance: String?,
    val unit: String?,
    val location: Location?
) {

    @JsonClass(generateAdapter = true)
    data class Json(
        val id: String?,
        val name: String?,
        val type: String?,
        @JsonString val details: String?,
        val distance: String?,
        val unit: String?,
        val location: Location?
    )

    data class Location(
        val lat: Float?,
        val lng: Float?,
    )
}

/*
 * Models a nearby region read from JSON: its offer count, image URL, and a distance given as a
 * value plus unit.
 */
package com.brarivia.brarivia.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearbyRegion(
    val id: Int,
    val name: String,
    val countOfOffers: Int,
    val imageUrl: String,
    val distance: Distance
) {
    @JsonClass(generateAdapter = true)
    data class Distance(
        val value: Float,
        val unit: String
    )
}

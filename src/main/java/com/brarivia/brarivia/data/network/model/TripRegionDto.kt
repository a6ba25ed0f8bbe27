/*
 * Holds one trip region read from JSON. Only id and name are required.
 */
package com.brarivia.brarivia.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripRegionDto(
    val id: Int,
    val name: String,
    val keyPhotoUri: String?,
    val availableApartmentCount: Int?
)

/*
 * Region record with a name, key photo URI and available apartment count; Moshi generates its JSON
 * adapter.
 */
package com.brarivia.brarivia.data.domain.trips

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripRegion(
        val id: Int,
        val name: String,
        val keyPhotoUri: String,
        val availableApartmentCount: Int
)

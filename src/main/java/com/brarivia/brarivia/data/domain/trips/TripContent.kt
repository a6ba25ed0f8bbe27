/*
 * Moshi model that pairs a trip's offers with its regions.
 */
package com.brarivia.brarivia.data.domain.trips

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripContent(
    val offers: List<TripOffer>,
    val regions: List<TripRegion>
)

/*
 * Holds a trip's apartments and regions lists; each is null when its JSON key is absent or null.
 */
package com.brarivia.brarivia.data.network.model.response

import com.brarivia.brarivia.data.network.model.TripOfferDto
import com.brarivia.brarivia.data.network.model.TripRegionDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripContentsResponse(
  val apartments: List<TripOfferDto>?,
  val regions: List<TripRegionDto>?
)

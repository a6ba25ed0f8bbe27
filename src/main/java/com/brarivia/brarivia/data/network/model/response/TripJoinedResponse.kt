/*
 * Pairs a person with a trip; the adapter requires both keys in the JSON.
 */
package com.brarivia.brarivia.data.network.model.response

import com.brarivia.brarivia.data.network.model.TripDto
import com.brarivia.brarivia.data.network.model.UserDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripJoinedResponse(
  val person: UserDto,
  val trip: TripDto
)

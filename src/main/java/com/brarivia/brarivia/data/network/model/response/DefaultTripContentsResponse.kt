/*
 * Holds a list of offers parsed from JSON, each with only a group id and an optional location, and
 * can turn one offer into an Offer.
 */
package com.brarivia.brarivia.data.network.model.response

import com.brarivia.brarivia.model.search.Offer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultTripContentsResponse(
  val offers: List<DefaultTipOffer>?
) {
  @JsonClass(generateAdapter = true)
  data class DefaultTipOffer(
    val groupId: String,
    val location: Offer.Location?
  ) {
    /**
     * Passes groupId as both of Offer's first two arguments and null for the other 24.
     */
    fun toOffer() = Offer(
      groupId, groupId,
      null, null, null, null, null, null, null, null, null, null, null, null,
      null, null, null, null, null, null, null, null, null, null, null, null
    )
  }
}

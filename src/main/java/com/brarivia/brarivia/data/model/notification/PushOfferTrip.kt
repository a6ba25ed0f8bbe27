/*
 * Push payload identifying a trip by both UUID and integer public id.
 */
package com.brarivia.brarivia.data.model.notification

data class PushOfferTrip(
  val tripUuid: String,
  val publicId: Int
)

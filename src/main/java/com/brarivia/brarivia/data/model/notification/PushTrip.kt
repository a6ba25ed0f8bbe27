/*
 * Push payload identifying a trip by its UUID string alone.
 */
package com.brarivia.brarivia.data.model.notification

data class PushTrip(
  val tripUuid: String
)

/*
 * Push payload pairing a PushUser with a trip UUID that can be reassigned.
 */
package com.brarivia.brarivia.data.model.notification

data class PushUserTrip(
  var tripUuid: String,
  val person: PushUser
)

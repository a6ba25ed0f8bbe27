/*
 * Push payload pairing a trip UUID and public id with a PushUser.
 */
package com.brarivia.brarivia.data.model.notification

data class PushLike(
  val tripUuid: String,
  val publicId: Int,
  val person: PushUser
)

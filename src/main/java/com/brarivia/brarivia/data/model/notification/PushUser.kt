/*
 * Person in push payloads, with a required UUID and an optional name.
 */
package com.brarivia.brarivia.data.model.notification

data class PushUser(
  val uuid: String,
  val name: String?
)

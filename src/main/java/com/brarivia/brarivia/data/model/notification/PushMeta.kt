/*
 * Push payload that carries only the PushUser it concerns.
 */
package com.brarivia.brarivia.data.model.notification

data class PushMeta(
  val person: PushUser
)

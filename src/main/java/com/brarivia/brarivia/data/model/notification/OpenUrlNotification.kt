package com.brarivia.brarivia.data.model.notification

/**
 * Notification that opens a URL.
 */
data class OpenUrlNotification(
  val title: String?,
  val body: String?,
)

/*
 * Holds one notification tracking record; @JvmOverloads lets Java callers omit trailing fields,
 * and the client timestamp defaults to epoch milliseconds taken when the object is built.
 */
package com.brarivia.brarivia.model.notifications

import java.util.Date

data class NotificationTrackingMessage @JvmOverloads constructor(
    val abTest: String,
    val locale: String,
    val event: NotificationTrackingEvent,
    val userId: String,
    val deviceToken: String,
    val domainId: String,
    val timestampClient: Long = Date().time,
    val frontendType: String = "ANDROID",
    val appIdentifier: String = "10.0.2"
)

/*
 * Holds a score with an optional comment and session details; timestamp defaults to the moment the
 * object is created.
 */
package com.brarivia.brarivia.data.model

import java.util.Date

data class NpsPayload(
    val uuid: String,
    val score: Int,
    val comment: String?,
    val sessionId: String?,
    val numberOfSessions: Int?,
    val frontendType: String,
    val deviceType: String,
    val timestamp: Date = Date(),
    val appMarketingVersion: String = "10.0.2"
)

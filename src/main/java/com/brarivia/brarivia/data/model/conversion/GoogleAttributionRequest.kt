/*
 * Holds seven required, non-null attribution fields; @JsonClass makes Moshi use
 * GoogleAttributionRequestJsonAdapter for its JSON.
 */
package com.brarivia.brarivia.data.model.conversion

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleAttributionRequest(
    val appEventType: String,
    val rdid: String,
    val lat: Boolean,
    val appVersion: String,
    val osVersion: String,
    val timestamp: Long,
    val userAgent: String
)

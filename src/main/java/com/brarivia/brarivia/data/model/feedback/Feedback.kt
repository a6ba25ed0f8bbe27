/*
 * Holds one feedback submission, with optional text and email and required os and userAgent
 * strings.
 */
package com.brarivia.brarivia.data.model.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feedback(
    val text: String?,
    val email: String?,
    val os: String,
    val userAgent: String
)

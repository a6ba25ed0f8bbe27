/*
 * Holds a response with an untyped nullable body, a status code string and its integer value.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResponse(
    val body: Any?,
    val statusCode: String,
    val statusCodeValue: Int
)

/*
 * Single required message string, mapped from JSON by LoginErrorJsonAdapter.
 */
package com.brarivia.brarivia.data.exception

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginError(
    val message: String
)

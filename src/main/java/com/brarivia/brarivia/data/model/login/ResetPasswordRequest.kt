/*
 * Pairs a new password with a token, and both are required strings.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    val password: String,
    val token: String,
)

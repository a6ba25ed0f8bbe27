/*
 * Carries a token response read from JSON, where both tokens and expires_in are required and the
 * other three fields may be absent or null.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResponse(
    val access_token: String,
    val refresh_token: String,
    val expires_in: Long,
    val scope: String? = null,
    val idToken: String? = null,
    val refreshTokenExpiration: String? = null,
)

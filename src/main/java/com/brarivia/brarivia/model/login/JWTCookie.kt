/*
 * Carries an access/refresh token pair with expiry; token type defaults to "bearer".
 */
package com.brarivia.brarivia.model.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JWTCookie(
    val access_token: String,
    val token_type: String = "bearer",
    val refresh_token:String,
    val expires_in:Long
)

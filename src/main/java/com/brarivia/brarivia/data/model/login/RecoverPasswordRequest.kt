/*
 * Holds one required, non-null email string for a password recovery request.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecoverPasswordRequest(
    val email: String
)

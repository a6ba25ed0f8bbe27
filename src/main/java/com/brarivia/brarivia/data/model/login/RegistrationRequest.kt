/*
 * Holds a registration request: an email subscription flag plus required name, username and
 * password strings.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationRequest(
    val emailSubscription: Boolean,
    val name: String,
    val username: String,
    val password: String
)

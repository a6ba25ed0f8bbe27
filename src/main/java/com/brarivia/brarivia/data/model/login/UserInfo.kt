package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "sub") val userId: String,
    @Json(name = "given_name") val firstName: String,
    @Json(name = "family_name") val lastName: String?,
    val email: String,
    @Json(name = "email_verified") val emailVerified: Boolean,
    @Json(ignore = true) val profilePictureUrl: String? = null
) {
    /**
     * With a null lastName this gives "Ann null", and with an empty lastName it leaves a trailing
     * space.
     */
    @Json(ignore = true) val displayName = "$firstName $lastName"
}

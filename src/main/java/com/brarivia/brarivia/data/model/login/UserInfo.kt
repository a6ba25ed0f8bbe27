/*
 * Maps identity claims from JSON by renaming sub, given_name, family_name and email_verified onto
 * Kotlin properties. profilePictureUrl and displayName are ignored by Moshi, so they are never
 * read from or written to JSON.
 */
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
     * With a null or empty lastName this gives the first name alone.
     */
    @Json(ignore = true) val displayName = if (lastName.isNullOrEmpty()) firstName else "$firstName $lastName"
}

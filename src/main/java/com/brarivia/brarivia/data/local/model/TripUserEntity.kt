/*
 * A user keyed by a non-null id; name, email and profilePictureUrl may be null, and only
 * profilePictureUrl is read-only.
 */
package com.brarivia.brarivia.data.local.model

data class TripUserEntity(
    var id: String,
    var name: String?,
    var email: String?,
    val profilePictureUrl: String?
)

/*
 * Body for updating a user, where name, email and secret may each be null.
 */
package com.brarivia.brarivia.data.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserRequest(
        val name: String?,
        val email: String?,
        val secret: String?
)

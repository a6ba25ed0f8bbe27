/*
 * Holds a user record read from JSON. Only uuid is required, and secret takes its default when
 * absent.
 */
package com.brarivia.brarivia.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDto(
    val uuid: String,
    val secret: String = "",
    val name: String?,
    val email: String?,
    val profilePictureUrl: String?,
    val devices: List<DeviceDto>?
)

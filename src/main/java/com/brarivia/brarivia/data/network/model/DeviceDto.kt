/*
 * Holds the seven required string fields that describe a device, all read and written by
 * DeviceDtoJsonAdapter.
 */
package com.brarivia.brarivia.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceDto(
    val token: String,
    val name: String,
    val platform: String,
    val appId: String,
    val appVersion: String,
    val domainId: String,
    val locale: String,
)

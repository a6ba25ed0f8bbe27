/*
 * Wraps a single required user uuid for JSON exchange.
 */
package com.brarivia.brarivia.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserIdDto(
    val uuid: String
)

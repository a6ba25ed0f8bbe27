/*
 * Describes one apartment's availability and pricing for an offer, with a Moshi-generated JSON
 * adapter.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter requires apartmentId, isAvailable and offerId, while the remaining fields
 * may be null.
 */
@JsonClass(generateAdapter = true)
data class Availability(
    var apartmentId: Int,
    var totalPrice: Int?,
    var nightPrice: Int?,
    var days: Int?,
    var isAvailable: Boolean,
    var url: String?,
    var exactPrice: Boolean?,
    var offerId: String,
)

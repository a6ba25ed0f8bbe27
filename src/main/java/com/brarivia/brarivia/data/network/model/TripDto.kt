/*
 * A trip whose dates, guest count, image and default flag may be null. Guests defaults to 2 and
 * numberOfApartments to 0.
 */
package com.brarivia.brarivia.data.network.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = false)
data class TripDto(
    val uuid: String,
    val name: String,
    val fromDate: Date?,
    val toDate: Date?,
    val guests: Int? = 2,
    val imageUrl: String?,
    val shareId: String,
    val isDefault: Boolean?,
    val numberOfApartments: Int = 0
)

/*
 * Pairs one Offer with the list of users who liked it.
 */
package com.brarivia.brarivia.data.network.model

import com.brarivia.brarivia.model.search.Offer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripOfferDto(
    val offer: Offer,
    val likes: List<UserDto>
)

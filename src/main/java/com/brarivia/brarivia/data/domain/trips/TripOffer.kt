/*
 * Holds an Offer, the users who liked it and a likedByMe flag, with a Moshi-generated JSON
 * adapter.
 */
package com.brarivia.brarivia.data.domain.trips

import com.brarivia.brarivia.model.search.Offer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripOffer(
    var offer : Offer,
    val likes: List<TripUser>,
    val likedByMe: Boolean
)

/*
 * Request body pairing an offer, written under the JSON key apartment, with a likes list of
 * UserIdDto entries.
 */
package com.brarivia.brarivia.data.network.model.request

import com.brarivia.brarivia.data.network.model.UserIdDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOfferRequest(
    @Json(name = "apartment")val offer: Offer,
    val likes : List<UserIdDto>) {
    /**
     * The offer's two ids travel as simpleId and publicId, not under their Kotlin names.
     */
    data class Offer(
        @Json(name = "simpleId") val offerId: String,
        @Json(name = "publicId") val groupId: String
    )
}

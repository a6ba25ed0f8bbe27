/*
 * Request body that pairs an offer id with a group id.
 */
package com.brarivia.brarivia.data.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultTripRequest(val offerId: String, val groupId: String)

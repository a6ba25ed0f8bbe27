/*
 * Discount group read by Moshi from keys id, label and offers; each field defaults to null when
 * absent.
 */
package com.brarivia.brarivia.data.model.offer

import com.brarivia.brarivia.model.search.Offer
import com.squareup.moshi.Json

data class OfferDiscountsDto(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "offers")
    val offers: List<Offer>? = null
)

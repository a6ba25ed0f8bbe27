/*
 * Carries one nullable error text, which is read and written through its generated Moshi
 * JsonAdapter.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NonExpressBookingOfferPriceError(
    val text: String?
)

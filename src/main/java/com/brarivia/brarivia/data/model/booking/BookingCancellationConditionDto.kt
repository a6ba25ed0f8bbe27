/*
 * Holds two optional cancellation flags, both null by default, with a Moshi adapter generated for
 * the class.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingCancellationConditionDto(
    val isCancellable: Boolean? = null,
    val isCancellationRequestable: Boolean? = null
)

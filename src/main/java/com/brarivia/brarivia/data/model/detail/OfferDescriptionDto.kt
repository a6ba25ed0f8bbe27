/*
 * Holds an optional offer description, null unless the key is given.
 */
package com.brarivia.brarivia.data.model.detail

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferDescriptionDto(
    val description: String? = null
)

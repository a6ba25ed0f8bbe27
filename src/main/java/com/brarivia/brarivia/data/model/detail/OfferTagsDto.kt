/*
 * Holds an optional list of tag strings, null unless given.
 */
package com.brarivia.brarivia.data.model.detail

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferTagsDto(
    val tags: List<String>? = null
)

package com.brarivia.brarivia.model

import com.squareup.moshi.JsonClass

/**
 * A tag of an offer as the backend sends it: an id and its value, either of them may be missing.
 */
@JsonClass(generateAdapter = true)
data class SouTag(
    val id: String?,
    val value: String?
)

/*
 * One autocomplete suggestion read from JSON; all five fields are nullable, so any may be absent,
 * and regionId and offerId parse as integers.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutocompleteSuggestion(

    @Json(name = "value")
    val value: String?,

    @Json(name = "mainPart")
    val mainPart: String?,

    @Json(name = "pathName")
    val pathName: String?,

    @Json(name = "regionId")
    val regionId: Int?,

    @Json(name = "offerId")
    val offerId: Int?,
)

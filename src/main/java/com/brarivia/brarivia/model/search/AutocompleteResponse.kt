/*
 * Autocomplete reply with a flag and a suggestion list, both nullable, so missing JSON keys parse
 * as null.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutocompleteResponse(

    @Json(name = "hasGoogleResults")
    val hasGoogleResults: Boolean?,

    @Json(name = "items")
    val items: List<AutocompleteSuggestion>?,
)

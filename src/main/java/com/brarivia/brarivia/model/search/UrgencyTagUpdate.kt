/*
 * Holds a nullable offerId, a required tags list of strings and a nullable activeTags list of
 * UrgencyTag, and asks Moshi for a JSON adapter.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.UrgencyTag
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrgencyTagUpdate (
    val offerId: String?,
    val tags: List<String>,
    val activeTags: List<UrgencyTag>?
)

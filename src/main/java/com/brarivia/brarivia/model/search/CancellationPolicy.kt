/*
 * Parcelable label and description pair for a cancellation policy, parsed from JSON where either
 * field may be missing.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CancellationPolicy(
    @Json(name = "label")
    val label: String?,
    @Json(name = "description")
    val description: String?
) : Parcelable

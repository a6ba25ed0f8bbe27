/*
 * Parcelable cancellation policy wrapping an optional FreeCancellation object read from the
 * freeCancellation JSON key.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CancellationPolicyV2(
    @Json(name = "freeCancellation")
    val freeCancellation: FreeCancellation?,
) : Parcelable

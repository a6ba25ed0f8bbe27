/*
 * Parcelable theme record with optional id, name and region list, and a generated Moshi adapter.
 */
package com.brarivia.brarivia.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TravelTheme(
        val id: String? = null,
        val name: String? = null,
        val regions: List<String>? = null
): Parcelable

/*
 * Region record that Moshi's generated adapter reads from JSON and Parcelize makes Parcelable.
 * countrySymbol is computed from id on each read and is not a constructor property, so neither
 * Parcelize nor the JSON adapter stores it.
 */
package com.brarivia.brarivia.data.domain.theme

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RegionWithCount(
    val id: Long,
    val name: String,
    val level: Int,
    val imageUrl: String?,
    val countOfResults: Long?
) : Parcelable {
    // Flag emoji for known region ids, a white flag otherwise
    val countrySymbol: String
        get() =
            when (id) {
                // Matching is by exact id only; name and level play no part in the choice.
                1175L -> "\ud83c\uddeb\ud83c\uddf7"
                162L -> "\ud83c\udde8\ud83c\udded"
                166L -> "\ud83c\udde9\ud83c\uddea"
                147L -> "\ud83c\udde6\ud83c\uddf9"
                281L -> "\ud83c\uddee\ud83c\uddf9"
                10976L -> "\ud83c\udde6\ud83c\udde9"
                294L -> "\ud83c\uddea\ud83c\uddf8"
                2346L -> "\ud83c\udde8\ud83c\uddff"
                29295L -> "\ud83c\uddfa\ud83c\uddf8"
                29379L -> "\ud83c\uddef\ud83c\uddf5"
                29558L -> "\ud83c\udde8\ud83c\uddf1"
                13109L -> "\ud83c\uddf8\ud83c\uddea"
                29334L -> "\ud83c\udde8\ud83c\udde6"

                else -> "\ud83c\udff3\ufe0f"
            }
}

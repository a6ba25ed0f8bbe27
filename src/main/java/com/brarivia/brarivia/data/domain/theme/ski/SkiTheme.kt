/*
 * Holds one theme entry, with a required title and url and an optional region and imageUrl; it is
 * parcelable and mapped to JSON by SkiThemeJsonAdapter.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import android.os.Parcelable
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SkiTheme(
    val region: RegionWithCount?,
    val title: String,
    val url: String,
    val imageUrl: String?
) : Parcelable

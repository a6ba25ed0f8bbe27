/*
 * Describes a region that Moshi can parse from JSON with a generated adapter and that Android
 * components can pass as a Parcelable.
 */
package com.brarivia.brarivia.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RegionData(
    val id: Int,
    val level: Int,
    val name: String?,
    val keyPhotoUri: String?,
    val keyPhotoColorCode: String?,
    val headerPhotoUri: String?,
    val headerPhotoColorCode: String?,
    val countOfOffers: Int?,
) : Parcelable

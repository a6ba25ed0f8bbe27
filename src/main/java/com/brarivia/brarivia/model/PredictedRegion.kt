/*
 * Moshi-mapped value holder whose eight properties are all nullable, so a missing JSON key simply
 * yields null.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.Json

data class PredictedRegion (
        @Json(name = "countOfOffers") val countOfOffers: Int?,
        @Json(name = "headerPhotoColorCode") val headerPhotoColorCode: String?,
        @Json(name = "headerPhotoUri") val headerPhotoUri: String?,
        @Json(name = "id") val id: Int?,
        @Json(name = "keyPhotoColorCode") val keyPhotoColorCode: String?,
        @Json(name = "keyPhotoUri") val keyPhotoUri: String?,
        @Json(name = "level") val level: Int?,
        @Json(name = "name") val name: String?
)

/*
 * Models an attribution response whose optional nested object carries three non-null UTM source,
 * campaign and medium strings.
 */
package com.brarivia.brarivia.data.model.conversion

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleAttributionResponse(
    val brarivia: Brarivia?,
) {
    data class Brarivia(
        val utmSource: String,
        val utmCampaign: String,
        val utmMedium: String,
    )
}

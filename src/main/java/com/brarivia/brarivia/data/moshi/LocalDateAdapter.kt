/*
 * Converts LocalDate to and from its ISO-8601 text through Moshi's @FromJson and @ToJson hooks.
 */
package com.brarivia.brarivia.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate

class LocalDateAdapter {
    @FromJson
    fun fromJson(json: String?): LocalDate = LocalDate.parse(json)

    @ToJson
    fun toJson(localDate: LocalDate): String = localDate.toString()
}

/*
 * Reads a point of interest in two passes. The Poi.Json adapter decodes the outer object, then the
 * raw details are decoded according to type. Beach and ski-area details go through their own typed
 * adapters. Any other type keeps the raw details in PoiDetails.Unknown. A null JSON value gives a
 * null Poi, and writing a Poi throws.
 */
package com.brarivia.brarivia.data.moshi

import com.brarivia.brarivia.model.search.poi.Poi
import com.brarivia.brarivia.model.search.poi.PoiDetails
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class PoiAdapter {

    @FromJson
    internal fun fromJson(
        jsonReader: JsonReader,
        poiJsonAdapter: JsonAdapter<Poi.Json>,
        beachAdapter: JsonAdapter<PoiDetails.BeachDetails>,
        skiAreaAdapter: JsonAdapter<PoiDetails.SkiAreaDetails>
    ): Poi? {
        jsonReader.isLenient = true
        val json = poiJsonAdapter.nullSafe().fromJson(jsonReader) ?: return null

        val details = when (json.type) {
            // With no type there is no adapter to choose, so the details are dropped even when
            // present.
            null -> null
            "BEACH" -> json.details?.let { beachAdapter.nullSafe().fromJson(it) }
            "SKI_AREA" -> json.details?.let { skiAreaAdapter.nullSafe().fromJson(it) }
            else -> json.details?.let { PoiDetails.Unknown(it) }
        }

        return Poi(
            id = json.id,
            name = json.name,
            type = json.type,
            details = details,
            distance = json.distance,
            unit = json.unit,
            location = json.location
        )
    }

    @ToJson
    internal fun toJson(jsonWriter: JsonWriter, value: Poi) {
        throw UnsupportedOperationException()
    }
}

/*
 * Reads and writes SearchResult.LatitudeLongitude, whose lat and lng are required, non-null
 * floats. The two fields differ from the other adapters here, which leave absent values null.
 * fromJson fails in one of two ways: immediately on an explicit JSON null, or after the object
 * closes if a key never appeared. toJson always writes both numbers.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.search.SearchResult.LatitudeLongitude
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SearchResult_LatitudeLongitudeJsonAdapter(moshi: Moshi) : JsonAdapter<LatitudeLongitude>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")
    /**
     * javaPrimitiveType is the primitive float class, which is non-null for Float, so the !!
     * cannot fail; the same adapter serves lat and lng.
     */
    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "lat")

    override fun toString(): String {
        // 52 equals 21 for the prefix, 30 for "SearchResult.LatitudeLongitude" and 1 for the
        // parenthesis.
        val s = StringBuilder(52)
            .append("GeneratedJsonAdapter(").append("SearchResult.LatitudeLongitude").append(')').toString()
        return s
    }

    override fun fromJson(reader: JsonReader): LatitudeLongitude? {
        var lat: Float? = null
        var lng: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"lat":null} throws unexpectedNull at this point without reading further.
                0 -> lat = floatAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat",
                        reader)
                1 -> lng = floatAdapter.fromJson(reader) ?: throw unexpectedNull("lng", "lng",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run only after endObject, so {"lat":1.5} reads completely and then throws
        // missingProperty for lng.
        return LatitudeLongitude(
            lat = lat ?: throw missingProperty("lat", "lat", reader),
            lng = lng ?: throw missingProperty("lng", "lng", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LatitudeLongitude?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        floatAdapter.toJson(writer, value.lat)
        writer.name("lng")
        floatAdapter.toJson(writer, value.lng)
        writer.endObject()
    }
}

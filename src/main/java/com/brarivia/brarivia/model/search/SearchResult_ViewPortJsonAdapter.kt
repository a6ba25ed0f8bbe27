/*
 * Converts SearchResult.ViewPort, a pair of ne and sw corners, to and from JSON. Both corners go
 * through one shared LatitudeLongitude adapter from Moshi, and a missing corner stays null.
 * Unknown keys are skipped. toJson writes ne before sw every time.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.search.SearchResult.LatitudeLongitude
import com.brarivia.brarivia.model.search.SearchResult.ViewPort
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchResult_ViewPortJsonAdapter(moshi: Moshi) : JsonAdapter<ViewPort>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ne", "sw")
    /**
     * Both corners use this adapter; "ne" only names it for messages.
     */
    private val nullableLatitudeLongitudeAdapter: JsonAdapter<LatitudeLongitude?> =
            moshi.adapter(LatitudeLongitude::class.java, emptySet(), "ne")

    override fun toString(): String {
        // 43 is 21 for the prefix, 21 for "SearchResult.ViewPort" and 1 for the parenthesis.
        val s = StringBuilder(43)
            .append("GeneratedJsonAdapter(").append("SearchResult.ViewPort").append(')').toString()
        return s
    }

    override fun fromJson(reader: JsonReader): ViewPort? {
        reader.beginObject()
        var ne: LatitudeLongitude? = null
        var sw: LatitudeLongitude? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any failure inside the corner adapter stops the whole read, so no partial
                // ViewPort is returned.
                0 -> ne = nullableLatitudeLongitudeAdapter.fromJson(reader)
                1 -> sw = nullableLatitudeLongitudeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"sw":{...}} alone yields ne null and sw set.
        return ViewPort(
            ne = ne,
            sw = sw
        )
    }

    override fun toJson(writer: JsonWriter, value: ViewPort?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ne")
        nullableLatitudeLongitudeAdapter.toJson(writer, value.ne)
        writer.name("sw")
        nullableLatitudeLongitudeAdapter.toJson(writer, value.sw)
        writer.endObject()
    }
}

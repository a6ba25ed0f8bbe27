/*
 * Converts Offer.Location to and from a JSON object with the optional keys lat, lng, name and
 * geoHash. fromJson matches each key against the options table, reads its value through one of two
 * shared delegate adapters and builds the Location when the object closes. toJson writes all four
 * keys back in a fixed order.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Offer_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.Location>() {
    /**
     * Each name's position is the index selectName returns, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "name", "geoHash")
    /**
     * Uses the boxed Float type so that JSON null is accepted; the same instance reads both lat
     * and lng.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "lat")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")
    override fun toString(): String {
        // Capacity 36 is exact: 21 characters of prefix, 14 for the type name and 1 for the
        // bracket.
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("Offer.Location").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Offer.Location {
        reader.beginObject()
        var lat: Float? = null
        var lng: Float? = null
        var name: String? = null
        var geoHash: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lat = this.nullableFloatAdapter.fromJson(reader)
                1 -> lng = this.nullableFloatAdapter.fromJson(reader)
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                3 -> geoHash = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Offer.Location(
            lat = lat,
            lng = lng,
            name = name,
            geoHash = geoHash
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer.Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        this.nullableFloatAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        this.nullableFloatAdapter.toJson(writer, value_.lng)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("geoHash")
        this.nullableStringAdapter.toJson(writer, value_.geoHash)
        writer.endObject()
    }
}

/*
 * Reads and writes Offer.Highlight as a JSON object whose four values are all strings, through
 * Moshi. A single nullable string adapter from the supplied Moshi serves every field in both
 * directions. Reading matches keys to indices through the option list, skips unknown keys and
 * leaves absent keys null. Writing emits all four keys in a fixed order.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Offer_HighlightJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.Highlight>() {
    /**
     * Indices 0 to 3 here line up with the branches of the when in fromJson, so reordering one
     * requires reordering the other.
     */
    private val options = JsonReader.Options.of("id", "value", "description", "icon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Offer.Highlight? {
        reader.beginObject()
        var id: String? = null
        // This local holds the "value" field; the toJson parameter is named value_, so the two
        // names do not clash.
        var value: String? = null
        var description: String? = null
        var icon: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> icon = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Offer.Highlight(
            id = id,
            value = value,
            description = description,
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer.Highlight?) {
        if (value_ == null) {
            // Null input is refused; callers that need JSON null must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(").append("Offer.Highlight").append(')').toString()
}

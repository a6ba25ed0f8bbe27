/*
 * Converts Theme.Photo to and from JSON objects with keys t and l, both required non-null strings
 * that are read and written through one shared string adapter.
 */
package com.brarivia.brarivia.data.domain.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Theme_PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<Theme.Photo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("t", "l")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "t"
    )

    /**
     * 33 matches the result length: 21 for the prefix, 11 for Theme.Photo and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Theme.Photo").append(')')
    }

    override fun fromJson(reader: JsonReader): Theme.Photo {
        var thumbnailUrl: String? = null
        var largeUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is t and index 1 is l, following the options order. A null value for either
            // throws immediately, while unknown keys are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> thumbnailUrl =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("t", "t", reader)
                1 -> largeUrl =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("l", "l", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is missing from the object, this throws, after the whole object has been
        // consumed.
        return Theme.Photo(
            t = thumbnailUrl ?: throw missingProperty("t", "t", reader),
            l = largeUrl ?: throw missingProperty("l", "l", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Theme.Photo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("t")
        stringAdapter.toJson(writer, value_.t)
        writer.name("l")
        stringAdapter.toJson(writer, value_.l)
        writer.endObject()
    }
}

/*
 * Converts Offer.Photo to and from a JSON object with an overlay flag, four single-letter string
 * keys s, t, l and m, and a tags array of strings. fromJson dispatches each key by its index in
 * the options table to a Boolean, String or List<String> delegate, skips unknown keys and passes
 * the collected values to the Photo constructor. toJson emits the six keys in the order they are
 * declared.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class Offer_PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.Photo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("overlay", "s", "t", "l", "m", "tags")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "overlay")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "s")
    /**
     * Built from a parameterized List<String> type, so the array elements are read and written as
     * strings and the whole list may be null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "tags")
    override fun toString(): String {
        // Capacity 33: a 21-character prefix, 11 characters for the type name and 1 bracket.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("Offer.Photo").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Offer.Photo {
        reader.beginObject()
        var overlay: Boolean? = null
        var smallUrl: String? = null
        var thumbUrl: String? = null
        var largeUrl: String? = null
        var mediumUrl: String? = null
        var tags: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> overlay = this.nullableBooleanAdapter.fromJson(reader)
                // Indices 1 to 4 follow the option order s, t, l, m. Key l lands in largeUrl and
                // key m in mediumUrl, and each is then passed to the constructor parameter with
                // the same name.
                1 -> smallUrl = this.nullableStringAdapter.fromJson(reader)
                2 -> thumbUrl = this.nullableStringAdapter.fromJson(reader)
                3 -> largeUrl = this.nullableStringAdapter.fromJson(reader)
                4 -> mediumUrl = this.nullableStringAdapter.fromJson(reader)
                5 -> tags = this.nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Offer.Photo(
            overlay = overlay,
            s = smallUrl,
            t = thumbUrl,
            l = largeUrl,
            m = mediumUrl,
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer.Photo?) {
        // A null Photo throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overlay")
        this.nullableBooleanAdapter.toJson(writer, value_.overlay)
        writer.name("s")
        this.nullableStringAdapter.toJson(writer, value_.s)
        writer.name("t")
        this.nullableStringAdapter.toJson(writer, value_.t)
        writer.name("l")
        this.nullableStringAdapter.toJson(writer, value_.l)
        writer.name("m")
        this.nullableStringAdapter.toJson(writer, value_.m)
        writer.name("tags")
        this.nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}

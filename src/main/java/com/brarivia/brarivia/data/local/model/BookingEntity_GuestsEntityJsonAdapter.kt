/*
 * Converts BookingEntity.GuestsEntity to and from a JSON object with integer "adults" and "kids"
 * counts, both read and written through one boxed Int adapter. Absent keys leave a count null
 * rather than zero, and unknown keys are skipped. toJson needs a non-null value and writes adults
 * before kids.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingEntity_GuestsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.GuestsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adults", "kids")

    /**
     * The boxed Integer type lets a missing count stay null, and the adapter is shared by both
     * keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "adults")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(")
            append("BookingEntity.GuestsEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): BookingEntity.GuestsEntity {
        var adults: Int? = null
        var kids: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"adults": 2, "kids": 0} gives adults 2 and kids 0, while {"adults":
                // 2.5} makes the int adapter throw.
                0 -> adults = nullableIntAdapter.fromJson(reader)
                1 -> kids = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingEntity.GuestsEntity(
            adults = adults,
            kids = kids
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingEntity.GuestsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adults")
        // If the writer's serializeNulls is off, a null count drops its key from the output
        // entirely.
        nullableIntAdapter.toJson(writer, value_.adults)
        writer.name("kids")
        nullableIntAdapter.toJson(writer, value_.kids)
        writer.endObject()
    }
}

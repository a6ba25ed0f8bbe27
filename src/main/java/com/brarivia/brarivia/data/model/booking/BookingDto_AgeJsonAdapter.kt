/*
 * Converts BookingDto.Age to and from a JSON object with a single optional integer key, age,
 * through Moshi's boxed Int adapter.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDto_AgeJsonAdapter(moshi: Moshi) : JsonAdapter<BookingDto.Age>() {

    private val options = JsonReader.Options.of("age")

    /**
     * Uses the boxed Integer type, so a JSON null decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BookingDto.Age").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingDto.Age {
        reader.beginObject()
        // Stays null when the key is absent, and if age appears twice the last value wins.
        var age: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> age = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingDto.Age(
            age = age
        )
    }

    /**
     * A null Age object is rejected here, while a null age field is passed on to the Int adapter.
     */
    override fun toJson(writer: JsonWriter, value: BookingDto.Age?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("age")
        nullableIntAdapter.toJson(writer, value.age)
        writer.endObject()
    }
}

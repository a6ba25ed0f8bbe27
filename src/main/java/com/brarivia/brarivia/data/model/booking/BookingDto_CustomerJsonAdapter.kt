/*
 * Converts BookingDto.Customer to and from a JSON object holding optional "firstName" and
 * "lastName" strings. fromJson matches keys by their index in options, skips unknown keys together
 * with their values, leaves absent names null and keeps the last value of a repeated key. toJson
 * always emits both names in that order. It throws on a null Customer, so callers that need
 * nullable values wrap the adapter with nullSafe().
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDto_CustomerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDto.Customer>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstName",
            "lastName",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BookingDto.Customer)"

    override fun fromJson(reader: JsonReader): BookingDto.Customer {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value leaves the reader on the next key, even
                    // when the unknown value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingDto.Customer(
            firstName = firstName,
            lastName = lastName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingDto.Customer?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}

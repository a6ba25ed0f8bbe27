/*
 * Converts BookingEntity.CustomerEntity to and from a JSON object with optional "firstName" and
 * "lastName" strings through Moshi. When reading, each key is matched against the options table
 * and both known keys go through one shared string adapter; any other key is skipped. When
 * writing, both names are always emitted in a fixed order.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingEntity_CustomerEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.CustomerEntity>() {
    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for
     * "firstName", 1 for "lastName" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Capacity 50 is the exact length: 21 characters of prefix, 28 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(")
            append("BookingEntity.CustomerEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): BookingEntity.CustomerEntity {
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingEntity.CustomerEntity(
            firstName = firstName,
            lastName = lastName
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingEntity.CustomerEntity?) {
        if (value_ == null) {
            // A null value is rejected here, so callers that must write null go through the
            // nullSafe wrapper instead.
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

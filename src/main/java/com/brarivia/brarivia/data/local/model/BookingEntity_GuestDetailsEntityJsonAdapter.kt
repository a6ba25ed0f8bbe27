/*
 * Converts BookingEntity.GuestDetailsEntity to and from a JSON object holding three lists of
 * PersonEntity under "adults", "babies" and "children". One list adapter, built from a
 * parameterized List type, serves all three keys, and each element is read through the
 * PersonEntity adapter that Moshi supplies. A missing key leaves its list null, unlike an explicit
 * [], which yields an empty list.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingEntity_GuestDetailsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.GuestDetailsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adults", "babies",
            "children")

    /**
     * The "adults" label only names the first use, and the same adapter is reused for "babies" and
     * "children".
     */
    private val nullableListOfPersonEntityAdapter: JsonAdapter<List<BookingEntity.PersonEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BookingEntity.PersonEntity::class.java), emptySet(), "adults")

    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(")
            append("BookingEntity.GuestDetailsEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): BookingEntity.GuestDetailsEntity {
        var adults: List<BookingEntity.PersonEntity>? = null
        var babies: List<BookingEntity.PersonEntity>? = null
        var children: List<BookingEntity.PersonEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"children": [], "adults": [p]} gives adults with one person, children as
            // an empty list and babies null, regardless of key order.
            when (reader.selectName(options)) {
                0 -> adults = nullableListOfPersonEntityAdapter.fromJson(reader)
                1 -> babies = nullableListOfPersonEntityAdapter.fromJson(reader)
                2 -> children = nullableListOfPersonEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingEntity.GuestDetailsEntity(
            adults = adults,
            babies = babies,
            children = children
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingEntity.GuestDetailsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is always adults, babies, children, whatever order the input had.
        writer.beginObject()
        writer.name("adults")
        nullableListOfPersonEntityAdapter.toJson(writer, value_.adults)
        writer.name("babies")
        nullableListOfPersonEntityAdapter.toJson(writer, value_.babies)
        writer.name("children")
        nullableListOfPersonEntityAdapter.toJson(writer, value_.children)
        writer.endObject()
    }
}

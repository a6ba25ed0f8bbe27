/*
 * Converts Offer.Rating to and from a JSON object with two nullable integers, count and value,
 * using Moshi. Both fields share one Int? adapter taken from the Moshi instance; fromJson accepts
 * the keys in any order, and toJson writes both names in a fixed order.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class Offer_RatingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Offer.Rating>() {
    /**
     * The index order matches the when branches in fromJson: 0 is count and 1 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "value")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Offer.Rating").append(')')
    }

    override fun fromJson(reader: JsonReader): Offer.Rating {
        var count: Int? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its field null, and a key that repeats keeps the last value
            // read.
            when (reader.selectName(options)) {
                0 -> count = nullableIntAdapter.fromJson(reader)
                1 -> value = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Offer.Rating(count, value)
    }

    override fun toJson(writer: JsonWriter, value: Offer.Rating?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        // A null count still goes through the Int? adapter; whether the name and a null are
        // emitted depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}

/*
 * Converts Offer.Guest, which holds three Int fields, a Boolean flag and a label, to and from a
 * JSON object. The three Ints share one boxed adapter, and the flag and the label each have their
 * own. All five fields stay nullable, so a missing key becomes null rather than an error. No
 * relation among minAge, maxAge and maxNumber is checked.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.search.Offer.Guest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class Offer_GuestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Guest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minAge", "maxAge",
            "maxNumber", "ageRequested", "label")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "minAge")

    /**
     * Boolean::class.javaObjectType requests the boxed adapter, so ageRequested can be null as
     * well as true or false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ageRequested")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "label")

    override fun toString(): String = buildString(33) {
		append("GeneratedJsonAdapter(").append("Offer.Guest").append(')')
	}

    override fun fromJson(reader: JsonReader): Guest {
        var minAge: Int? = null
        var maxAge: Int? = null
        var maxNumber: Int? = null
        var ageRequested: Boolean? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"minAge":2,"maxAge":12,"extra":1} yields minAge 2 and maxAge 12, with null
            // for the other three fields; extra goes to the -1 branch and is skipped.
            when (reader.selectName(options)) {
          0 -> minAge = nullableIntAdapter.fromJson(reader)
                1 -> maxAge = nullableIntAdapter.fromJson(reader)
                2 -> maxNumber = nullableIntAdapter.fromJson(reader)
                3 -> ageRequested = nullableBooleanAdapter.fromJson(reader)
                4 -> label = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Guest(
            minAge = minAge,
            maxAge = maxAge,
            maxNumber = maxNumber,
            ageRequested = ageRequested,
            label = label,
        )
    }

    override fun toJson(writer: JsonWriter, value: Guest?) {
        // A null Guest is rejected here; to write JSON null, the adapter must be wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // All five names are written in options order. Whether a null field appears as null or is
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("minAge")
        nullableIntAdapter.toJson(writer, value.minAge)
        writer.name("maxAge")
        nullableIntAdapter.toJson(writer, value.maxAge)
        writer.name("maxNumber")
        nullableIntAdapter.toJson(writer, value.maxNumber)
        writer.name("ageRequested")
        nullableBooleanAdapter.toJson(writer, value.ageRequested)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}

/*
 * Reads and writes PelvoRia's Friendliness object. Its scores family, beginner and advanced are
 * nullable floats that share one Float adapter, so no key is ever required.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PelvoRia_Details_FriendlinessJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PelvoRia.Details.Friendliness>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "family",
            "beginner",
            "advanced",
        )

    /**
     * This one adapter handles family, beginner and advanced alike, although it is requested under
     * the name family.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "family")

    override fun toString(): String = "GeneratedJsonAdapter(PelvoRia.Details.Friendliness)"

    override fun fromJson(reader: JsonReader): PelvoRia.Details.Friendliness {
        // Each score stays null unless its key appears with a number, so {"family":4.5} gives
        // beginner and advanced as null. A repeated key keeps its last value.
        var family: Float? = null
        var beginner: Float? = null
        var advanced: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> family = nullableFloatAdapter.fromJson(reader)
                1 -> beginner = nullableFloatAdapter.fromJson(reader)
                2 -> advanced = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // A name that selectName does not recognise is skipped along with its value,
                    // whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PelvoRia.Details.Friendliness(
            family = family,
            beginner = beginner,
            advanced = advanced,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PelvoRia.Details.Friendliness?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always emitted in the order family, beginner, advanced, with nulls passed
        // through to the nullable adapter.
        writer.beginObject()
        writer.name("family")
        nullableFloatAdapter.toJson(writer, value.family)
        writer.name("beginner")
        nullableFloatAdapter.toJson(writer, value.beginner)
        writer.name("advanced")
        nullableFloatAdapter.toJson(writer, value.advanced)
        writer.endObject()
    }
}

/*
 * Reads and writes PelvoRia's Slopes object. The four length figures beginner, intermediate,
 * advanced and total are optional floats, while unit is a required non-null string. Unknown keys
 * are skipped, and total is taken as given rather than derived from the other three.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelvoRia_Details_SlopesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PelvoRia.Details.Slopes>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "beginner",
            "intermediate",
            "advanced",
            "total",
            "unit",
        )

    /**
     * One Float adapter is shared by beginner, intermediate, advanced and total, although it is
     * requested under the name beginner.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "beginner")

    /**
     * Non-null String adapter for unit, so a JSON null has to be caught in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "unit")

    override fun toString(): String = "GeneratedJsonAdapter(PelvoRia.Details.Slopes)"

    override fun fromJson(reader: JsonReader): PelvoRia.Details.Slopes {
        // Only unit is required, so the smallest valid input is {"unit":"km"}, which gives all
        // four numbers as null. {"total":120} without unit fails after the loop.
        var beginner: Float? = null
        var intermediate: Float? = null
        var advanced: Float? = null
        var total: Float? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> beginner = nullableFloatAdapter.fromJson(reader)
                1 -> intermediate = nullableFloatAdapter.fromJson(reader)
                2 -> advanced = nullableFloatAdapter.fromJson(reader)
                3 -> total = nullableFloatAdapter.fromJson(reader)
                // An explicit "unit":null fails immediately, before any later keys are read.
                4 -> unit =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unit", "unit", reader)
                -1 -> {
                    // Keys not in options, such as a lift count, are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values such as {"beginner":10,"total":50} are passed through unchanged; the three parts
        // are not checked against total.
        return PelvoRia.Details.Slopes(
            beginner = beginner,
            intermediate = intermediate,
            advanced = advanced,
            total = total,
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PelvoRia.Details.Slopes?,
    ) {
        // Null Slopes values are rejected; write them through nullSafe() instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beginner")
        nullableFloatAdapter.toJson(writer, value.beginner)
        writer.name("intermediate")
        nullableFloatAdapter.toJson(writer, value.intermediate)
        writer.name("advanced")
        nullableFloatAdapter.toJson(writer, value.advanced)
        writer.name("total")
        nullableFloatAdapter.toJson(writer, value.total)
        // unit is always written last, and it is non-null on every Slopes value this adapter
        // reads.
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }
}

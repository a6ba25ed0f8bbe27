/*
 * Reads and writes the distance object nested inside NearbyRegion. Names are matched against a
 * fixed option list, and unknown keys are skipped. Both value and unit must be present and
 * non-null, or reading throws.
 */
package com.brarivia.brarivia.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NearbyRegion_DistanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearbyRegion.Distance>() {
    /**
     * Position here maps to the when branches: 0 is value, 1 is unit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "unit")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("NearbyRegion.Distance").append(')') }

    override fun fromJson(reader: JsonReader): NearbyRegion.Distance {
        var value_: Float? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON number such as 2.5 is read as a Float, while a JSON null throws instead
                // of leaving the field unset.
                0 -> value_ = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("value__", "value", reader)
                1 -> unit = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("unit", "unit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, so key order does not matter;
        // {"unit":"km","value":2.5} reads the same as the reverse order.
        return NearbyRegion.Distance(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
        )
    }

    /**
     * Writes value, then unit, as one object, for example {"value":2.5,"unit":"km"}.
     */
    override fun toJson(writer: JsonWriter, value_: NearbyRegion.Distance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value_.value)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}

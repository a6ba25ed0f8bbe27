/*
 * Reads and writes PelvoRia's Facilities object, whose three scores parking, gastronomy and
 * apresSki are all optional floats handled by a single shared Float adapter. Unknown keys are
 * skipped, and no key is required.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PelvoRia_Details_FacilitiesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PelvoRia.Details.Facilities>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "parking",
            "gastronomy",
            "apresSki",
        )

    /**
     * This one Float adapter decodes and encodes all three keys, even though it is looked up under
     * the name parking.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "parking")

    override fun toString(): String = "GeneratedJsonAdapter(PelvoRia.Details.Facilities)"

    override fun fromJson(reader: JsonReader): PelvoRia.Details.Facilities {
        // Since every property is optional, an empty object {} yields Facilities with all three
        // values null. An explicit null and an absent key give the same result.
        var parking: Float? = null
        var gastronomy: Float? = null
        var apresSki: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> parking = nullableFloatAdapter.fromJson(reader)
                1 -> gastronomy = nullableFloatAdapter.fromJson(reader)
                2 -> apresSki = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Names other than the three options are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PelvoRia.Details.Facilities(
            parking = parking,
            gastronomy = gastronomy,
            apresSki = apresSki,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PelvoRia.Details.Facilities?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are written in this fixed order even when their values are null.
        writer.name("parking")
        nullableFloatAdapter.toJson(writer, value.parking)
        writer.name("gastronomy")
        nullableFloatAdapter.toJson(writer, value.gastronomy)
        writer.name("apresSki")
        nullableFloatAdapter.toJson(writer, value.apresSki)
        writer.endObject()
    }
}

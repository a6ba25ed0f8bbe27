/*
 * Reads and writes PelvoRia's Quality object. slopeVariety, snowReliability and sizeRating are
 * optional floats decoded by one shared Float adapter, and unknown keys are skipped.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PelvoRia_Details_QualityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PelvoRia.Details.Quality>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "slopeVariety",
            "snowReliability",
            "sizeRating",
        )

    /**
     * A single Float adapter covers all three ratings, even though it is requested under the name
     * slopeVariety.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "slopeVariety")

    override fun toString(): String = "GeneratedJsonAdapter(PelvoRia.Details.Quality)"

    override fun fromJson(reader: JsonReader): PelvoRia.Details.Quality {
        // All three ratings default to null. For example, {"sizeRating":3} produces Quality with
        // only sizeRating set, and {"sizeRating":3,"sizeRating":4} keeps 4 because the later
        // assignment overwrites.
        var slopeVariety: Float? = null
        var snowReliability: Float? = null
        var sizeRating: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slopeVariety = nullableFloatAdapter.fromJson(reader)
                1 -> snowReliability = nullableFloatAdapter.fromJson(reader)
                2 -> sizeRating = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Names outside options are dropped with their values, so extra rating keys do
                    // not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PelvoRia.Details.Quality(
            slopeVariety = slopeVariety,
            snowReliability = snowReliability,
            sizeRating = sizeRating,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PelvoRia.Details.Quality?,
    ) {
        // Only non-null Quality values are accepted here; wrap the adapter with nullSafe() to
        // write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in a fixed order, including ratings that are null.
        writer.beginObject()
        writer.name("slopeVariety")
        nullableFloatAdapter.toJson(writer, value.slopeVariety)
        writer.name("snowReliability")
        nullableFloatAdapter.toJson(writer, value.snowReliability)
        writer.name("sizeRating")
        nullableFloatAdapter.toJson(writer, value.sizeRating)
        writer.endObject()
    }
}

/*
 * Converts HostData to and from a JSON object with five keys, using Moshi. On reading, each key is
 * matched to an index in a fixed option list, and its value is handed to a nullable adapter for
 * that type; HostData is then built from whatever was found. On writing, all five keys are emitted
 * in a fixed order. The three delegate adapters are fetched once from the supplied Moshi and serve
 * both directions, and the string adapter is reused for name, hostSince and imageUrl.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HostDataJsonAdapter(moshi: Moshi) : JsonAdapter<HostData>() {
    /**
     * The option indices 0 to 4 follow this order and must match the branches of the when in
     * fromJson; selectName returns -1 for any other key.
     */
    private val options = JsonReader.Options.of("name", "avgReviewScore", "numberOfReviews", "hostSince", "imageUrl")

    /**
     * The field label given is "name", though this one adapter also reads and writes hostSince and
     * imageUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null can come back as Kotlin null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "avgReviewScore")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfReviews")

    override fun fromJson(reader: JsonReader): HostData? {
        reader.beginObject()
        // Every field starts null, so a key absent from the input stays null, and a repeated key
        // keeps its last value.
        var name: String? = null
        var avgReviewScore: Double? = null
        var numberOfReviews: Int? = null
        var hostSince: String? = null
        var imageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed so the reader lands on the next
                    // pair; unknown keys are dropped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> avgReviewScore = nullableDoubleAdapter.fromJson(reader)
                2 -> numberOfReviews = nullableIntAdapter.fromJson(reader)
                3 -> hostSince = nullableStringAdapter.fromJson(reader)
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HostData(
            name = name,
            avgReviewScore = avgReviewScore,
            numberOfReviews = numberOfReviews,
            hostSince = hostSince,
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: HostData?) {
        if (value_ == null) {
            // A null HostData is refused here; writing nulls needs this adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written even when its value is null; the delegate adapters emit the null.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("avgReviewScore")
        nullableDoubleAdapter.toJson(writer, value_.avgReviewScore)
        writer.name("numberOfReviews")
        nullableIntAdapter.toJson(writer, value_.numberOfReviews)
        writer.name("hostSince")
        nullableStringAdapter.toJson(writer, value_.hostSince)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(").append("HostData").append(')').toString()
}

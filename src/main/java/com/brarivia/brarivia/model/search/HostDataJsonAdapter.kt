package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Every field is nullable and none is required, so an object with missing or unknown keys still
 * yields a HostData with nulls in those places.
 */
class HostDataJsonAdapter(moshi: Moshi) : JsonAdapter<HostData>() {
    /**
     * Field indices in this list match the branches in fromJson; reordering the names here without
     * reordering those branches assigns values to the wrong properties.
     */
    private val options = JsonReader.Options.of("name", "avgReviewScore", "numberOfReviews", "hostSince", "imageUrl")

    /**
     * Shared by name, hostSince and imageUrl, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The boxed Double type is used so a JSON null can be read as a null score instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "avgReviewScore")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfReviews")

    override fun fromJson(reader: JsonReader): HostData? {
        reader.h()
        var name: String? = null
        var avgReviewScore: Double? = null
        var numberOfReviews: Int? = null
        var hostSince: String? = null
        var imageUrl: String? = null
        while (reader.w()) {
            // An index of -1 means a key outside the options list; its name and value are both
            // skipped so parsing continues past fields this model does not know.
            when (reader.c1(options)) {
                -1 -> {
                    reader.g1()
                    reader.h1()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> avgReviewScore = nullableDoubleAdapter.fromJson(reader)
                2 -> numberOfReviews = nullableIntAdapter.fromJson(reader)
                3 -> hostSince = nullableStringAdapter.fromJson(reader)
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        // Closing the object here leaves the reader positioned after it for any enclosing adapter.
        reader.n()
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
            // A null value has no object to write; callers that need JSON null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, with null values included, so output has a fixed shape
        // regardless of which fields are set.
        writer.h()
        writer.R0("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.R0("avgReviewScore")
        nullableDoubleAdapter.toJson(writer, value_.avgReviewScore)
        writer.R0("numberOfReviews")
        nullableIntAdapter.toJson(writer, value_.numberOfReviews)
        writer.R0("hostSince")
        nullableStringAdapter.toJson(writer, value_.hostSince)
        writer.R0("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.t()
    }

    override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(").append("HostData").append(')').toString()
}

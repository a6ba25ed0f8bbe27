/*
 * Reads and writes Review.Aggregated with Moshi, and all three of its fields are optional.
 * fromJson matches each name against options, stores the value in a nullable local and builds the
 * result after endObject. toJson writes rating, link and count in that order.
 */
package com.brarivia.brarivia.data.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Review_AggregatedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Review.Aggregated>() {
    /**
     * The positions 0, 1 and 2 of these names must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating",
		"link",
		"count")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "rating")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "link")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    /**
     * 39 is the exact length of the result: a 21-character prefix, 17 for the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
		append("GeneratedJsonAdapter(").append("Review.Aggregated").append(')')
	}

    override fun fromJson(reader: JsonReader): Review.Aggregated {
        var rating: Float? = null
        var link: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // No key is required and a JSON null stays null, so {} parses to an Aggregated
                // with every field null.
                0 -> rating = this.nullableFloatAdapter.fromJson(reader)
                1 -> link = this.nullableStringAdapter.fromJson(reader)
                2 -> count = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Review.Aggregated(
			rating = rating,
			link = link,
			count = count
        )
    }

    override fun toJson(writer: JsonWriter, value_: Review.Aggregated?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always passed to the writer; whether null values appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("rating")
        this.nullableFloatAdapter.toJson(writer, value_.rating)
        writer.name("link")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("count")
        this.nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}

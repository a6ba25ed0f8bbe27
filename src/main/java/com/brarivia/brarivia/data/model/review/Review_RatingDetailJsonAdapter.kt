/*
 * Reads and writes Review.RatingDetail, a pair made of an optional string id and an optional Float
 * rating. fromJson fills two nullable locals by name position and builds the value after
 * endObject. toJson writes id and then rating.
 */
package com.brarivia.brarivia.data.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Review_RatingDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Review.RatingDetail>() {
    /**
     * Position 0 is id and position 1 is rating, the indexes that the branches in fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "rating")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * The boxed Float type lets a JSON null rating be read as null instead of failing.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "rating")

    /**
     * 41 is the exact result length: a 21-character prefix, 19 for "Review.RatingDetail" and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(").append("Review.RatingDetail").append(')')
	}

    override fun fromJson(reader: JsonReader): Review.RatingDetail {
        var id: String? = null
        var rating: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Neither key is required, so {"rating": 4.5} gives an id of null and a rating of
                // 4.5.
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> rating = this.nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Other names and their values are skipped, so unexpected fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Review.RatingDetail(
			id = id,
			rating = rating
        )
    }

    override fun toJson(writer: JsonWriter, value_: Review.RatingDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("rating")
        this.nullableFloatAdapter.toJson(writer, value_.rating)
        writer.endObject()
    }
}

/*
 * Converts ReviewResponse.Metadata.Statistics to and from JSON with Moshi. The constructor gets
 * one child adapter per value type from the given Moshi. fromJson streams the object into local
 * holders and builds the value only after endObject. toJson writes the four fields back in a fixed
 * order. The adapter keeps no mutable state between calls.
 */
package com.brarivia.brarivia.data.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReviewResponse_Metadata_StatisticsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewResponse.Metadata.Statistics>() {
    /**
     * selectName returns each name's position in this list, so the order must match the 0 to 3
     * branches in fromJson, or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reviewCount",
		"textReviewCount",
		"averageRating",
		"averageRatingDetails")

    /**
     * Both required counts share this adapter, so a JSON null for either count ends in an
     * exception instead of being stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "reviewCount")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "averageRating")

    private val nullableListOfRatingDetailAdapter:
            JsonAdapter<List<ReviewResponse.Metadata.Statistics.RatingDetail>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ReviewResponse.Metadata.Statistics.RatingDetail::class.java), emptySet(), "averageRatingDetails")

    /**
     * The capacity 56 is the exact result length: 21 prefix characters, 34 for the type name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
		append("GeneratedJsonAdapter(").append("ReviewResponse.Metadata.Statistics").append(')')
	}

    override fun fromJson(reader: JsonReader): ReviewResponse.Metadata.Statistics {
        // A holder that is still null after the loop means its key never appeared; if a key
        // repeats, the later value wins.
        var reviewCount: Int? = null
        var textReviewCount: Int? = null
        var averageRating: Float? = null
        var averageRatingDetails: List<ReviewResponse.Metadata.Statistics.RatingDetail>? =
            null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> reviewCount = this.intAdapter.fromJson(reader) ?:
				        throw Util.unexpectedNull("reviewCount", "reviewCount", reader)

                1 -> textReviewCount = this.intAdapter.fromJson(reader) ?:
				        throw Util.unexpectedNull("textReviewCount", "textReviewCount",
					        reader)

                2 -> averageRating = this.nullableFloatAdapter.fromJson(reader)
                3 -> averageRatingDetails =
					    this.nullableListOfRatingDetailAdapter.fromJson(reader)

                -1 -> {
                    // Unknown names give -1, and their values are skipped so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required counts are checked only here, after the whole object is read: {"reviewCount":
        // 3} fails for the missing textReviewCount, while an absent averageRating or
        // averageRatingDetails just stays null.
        return ReviewResponse.Metadata.Statistics(
			reviewCount = reviewCount ?: throw
			Util.missingProperty("reviewCount", "reviewCount", reader),
			textReviewCount = textReviewCount ?: throw Util.missingProperty("textReviewCount",
						"textReviewCount", reader),
			averageRating = averageRating,
			averageRatingDetails = averageRatingDetails
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewResponse.Metadata.Statistics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reviewCount")
        this.intAdapter.toJson(writer, value_.reviewCount)
        writer.name("textReviewCount")
        this.intAdapter.toJson(writer, value_.textReviewCount)
        writer.name("averageRating")
        this.nullableFloatAdapter.toJson(writer, value_.averageRating)
        writer.name("averageRatingDetails")
        this.nullableListOfRatingDetailAdapter.toJson(writer, value_.averageRatingDetails)
        writer.endObject()
    }
}

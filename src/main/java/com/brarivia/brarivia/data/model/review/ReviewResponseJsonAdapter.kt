/*
 * Turns a JSON object with the keys metaData and reviews into a ReviewResponse, and writes one
 * back out. It hands each value to an adapter taken from the Moshi instance at construction, so
 * nested parsing goes through the Metadata adapter and the Review list adapter. fromJson fills
 * local variables while it scans the keys in any order. It builds the object only after the
 * closing brace.
 */
package com.brarivia.brarivia.data.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewResponse>() {
    /**
     * The index of each name here is the when branch it selects below: 0 is metaData and 1 is
     * reviews.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metaData", "reviews")

    private val metadataAdapter: JsonAdapter<ReviewResponse.Metadata> =
        moshi.adapter(ReviewResponse.Metadata::class.java, emptySet(), "metaData")

    private val listOfReviewAdapter: JsonAdapter<List<Review>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Review::class.java),
            emptySet(), "reviews")

    override fun toString(): String = "GeneratedJsonAdapter(ReviewResponse)"

    override fun fromJson(reader: JsonReader): ReviewResponse {
        reader.beginObject()
        var metadata: ReviewResponse.Metadata? = null
        var reviews: List<Review>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key and its whole value
            // are skipped. If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws at once, naming the field
                    // and the reader's path.
                    metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metaData", "metaData", reader)
                }
                1 -> {
                    reviews = listOfReviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviews", "reviews", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and that throws missingProperty here,
        // so both fields are required.
        return ReviewResponse(metaData = metadata ?: throw Util.missingProperty("metaData", "metaData", reader), reviews = reviews
            ?: throw Util.missingProperty("reviews", "reviews", reader))
    }

    override fun toJson(writer: JsonWriter, value: ReviewResponse?) {
        if (value == null) {
            // A null top-level value is refused here, and callers needing null output must wrap
            // the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metaData")
        metadataAdapter.toJson(writer, value.metaData)
        writer.name("reviews")
        listOfReviewAdapter.toJson(writer, value.reviews)
        writer.endObject()
    }
}

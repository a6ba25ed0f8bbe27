/*
 * Converts the metadata object between JSON and ReviewResponse.Metadata. The cursor and statistics
 * values are handed to their own adapters, which come from Moshi when this adapter is built. The
 * read loop records each known key into a local and ignores the rest. Both keys must be present
 * and non-null, otherwise reading fails with a path-bearing error. Writing emits cursor first,
 * then statistics.
 */
package com.brarivia.brarivia.data.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewResponse_MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewResponse.Metadata>() {
    /**
     * Position matters: selectName returns 0 for cursor and 1 for statistics, matching the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cursor", "statistics")

    private val cursorAdapter: JsonAdapter<ReviewResponse.Metadata.Cursor> =
        moshi.adapter(ReviewResponse.Metadata.Cursor::class.java, emptySet(), "cursor")

    private val statisticsAdapter: JsonAdapter<ReviewResponse.Metadata.Statistics> =
        moshi.adapter(ReviewResponse.Metadata.Statistics::class.java,
            emptySet(), "statistics")

    override fun toString(): String = "GeneratedJsonAdapter(ReviewResponse.Metadata)"

    override fun fromJson(reader: JsonReader): ReviewResponse.Metadata {
        reader.beginObject()
        var cursor: ReviewResponse.Metadata.Cursor? = null
        var statistics: ReviewResponse.Metadata.Statistics? = null
        while (reader.hasNext()) {
            // Unknown keys map to -1 and are skipped together with their values, so extra server
            // fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Reading a nested cursor fully consumes its object, so the loop resumes at
                    // the next key of this object.
                    cursor = cursorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursor", "cursor", reader)
                }
                1 -> {
                    statistics = statisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics", "statistics", reader)
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject succeeds. An absent cursor or statistics key raises
        // missingProperty rather than building a partial Metadata.
        return ReviewResponse.Metadata(cursor = cursor ?: throw Util.missingProperty("cursor", "cursor", reader), statistics = statistics
            ?: throw Util.missingProperty("statistics", "statistics", reader))
    }

    /**
     * The writer output is always a two-key object, and a null Metadata throws instead of writing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ReviewResponse.Metadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cursor")
        cursorAdapter.toJson(writer, value.cursor)
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value.statistics)
        writer.endObject()
    }
}

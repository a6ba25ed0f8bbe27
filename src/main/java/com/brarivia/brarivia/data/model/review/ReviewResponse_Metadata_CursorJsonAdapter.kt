/*
 * Maps the paging cursor object to and from ReviewResponse.Metadata.Cursor. totalCount goes
 * through an Int adapter and is mandatory. nextPage and previousPage share one String adapter and
 * may be null or missing. The read loop collects values into locals keyed by option index and
 * builds the Cursor after the object closes. Writing emits all three keys in the order totalCount,
 * nextPage, previousPage.
 */
package com.brarivia.brarivia.data.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewResponse_Metadata_CursorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewResponse.Metadata.Cursor>() {
    /**
     * Option order gives indices 0 totalCount, 1 nextPage and 2 previousPage, which the when
     * branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalCount", "nextPage", "previousPage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalCount")
    /**
     * The same adapter instance serves both link fields, since they share the String type.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nextPage")

    override fun toString(): String = "GeneratedJsonAdapter(ReviewResponse.Metadata.Cursor)"

    override fun fromJson(reader: JsonReader): ReviewResponse.Metadata.Cursor {
        reader.beginObject()
        var totalCount: Int? = null
        var nextPage: String? = null
        var previousPage: String? = null
        while (reader.hasNext()) {
            // An unrecognised key returns -1 and is skipped with its value, and a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null totalCount throws unexpectedNull, because the Int field cannot
                    // hold null.
                    totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                }
                1 -> {
                    // Unlike totalCount, a null here is simply stored, so the last page can report
                    // nextPage as null without error.
                    nextPage = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    previousPage = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"totalCount":0} gives Cursor(0, null, null), while {"nextPage":"x"} throws
        // missingProperty for totalCount.
        return ReviewResponse.Metadata.Cursor(totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
            nextPage = nextPage, previousPage = previousPage)
    }

    override fun toJson(writer: JsonWriter, value: ReviewResponse.Metadata.Cursor?) {
        // Writing a null Cursor is rejected, and only the fields inside a Cursor may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        intAdapter.toJson(writer, value.totalCount)
        writer.name("nextPage")
        nullableStringAdapter.toJson(writer, value.nextPage)
        writer.name("previousPage")
        nullableStringAdapter.toJson(writer, value.previousPage)
        writer.endObject()
    }
}

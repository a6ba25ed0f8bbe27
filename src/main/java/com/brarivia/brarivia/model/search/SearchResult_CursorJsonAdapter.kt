/*
 * Reads and writes SearchResult.Cursor as a JSON object with totalCount, nextPage and
 * previousPage, and every field is nullable. A missing key stays null. An unknown key is skipped.
 * A repeated key keeps its last value. One string adapter serves both page fields because they
 * share a type. toJson emits the three names in the same fixed order as the options.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.search.SearchResult.Cursor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchResult_CursorJsonAdapter(moshi: Moshi) : JsonAdapter<Cursor>() {
    /**
     * The branch numbers in fromJson index into this list: 0 is totalCount, 1 is nextPage and 2 is
     * previousPage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalCount", "nextPage",
            "previousPage")
    /**
     * javaObjectType asks for boxed Integer, so a JSON null can be read as a Kotlin null instead
     * of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")
    /**
     * This adapter is also used for previousPage; the "nextPage" argument only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nextPage")

    override fun toString(): String {
        // 41 is the output length: 21 for the prefix, 19 for "SearchResult.Cursor" and 1 for the
        // parenthesis.
        val s = StringBuilder(41)
            .append("GeneratedJsonAdapter(").append("SearchResult.Cursor").append(')').toString()
        return s
    }

    override fun fromJson(reader: JsonReader): Cursor? {
        reader.beginObject()
        var totalCount: Int? = null
        var nextPage: String? = null
        var previousPage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"totalCount":12,"foo":1} gives totalCount 12 and null for both
                // pages, and foo is skipped.
                0 -> totalCount = nullableIntAdapter.fromJson(reader)
                1 -> nextPage = nullableStringAdapter.fromJson(reader)
                2 -> previousPage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Cursor(
            totalCount = totalCount,
            nextPage = nextPage,
            previousPage = previousPage
        )
    }

    override fun toJson(writer: JsonWriter, value: Cursor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.name("nextPage")
        nullableStringAdapter.toJson(writer, value.nextPage)
        writer.name("previousPage")
        nullableStringAdapter.toJson(writer, value.previousPage)
        writer.endObject()
    }
}

/*
 * Converts SearchResult.Metadata to and from a JSON object of seven optional keys. viewport,
 * cursor and searchRegion are handed to the nested adapters Moshi supplies for those types.
 * pathname, searchId and searchUrl share a single string adapter, and regionId uses a boxed int
 * adapter. fromJson fills local variables as keys arrive, skips unknown keys and constructs
 * Metadata once the object ends, leaving each absent key null. toJson writes all seven names in
 * the same order as the options.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.search.SearchResult.Cursor
import com.brarivia.brarivia.model.search.SearchResult.Metadata
import com.brarivia.brarivia.model.search.SearchResult.SearchRegion
import com.brarivia.brarivia.model.search.SearchResult.ViewPort
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchResult_MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Metadata>() {
    /**
     * The index of each name here is the branch number in fromJson, running from 0 for viewport to
     * 6 for searchUrl; reordering one without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("viewport", "cursor",
            "pathname", "regionId", "searchRegion", "searchId", "searchUrl")
    private val nullableViewPortAdapter: JsonAdapter<ViewPort?> =
            moshi.adapter(ViewPort::class.java, emptySet(), "viewport")
    private val nullableCursorAdapter: JsonAdapter<Cursor?> =
            moshi.adapter(Cursor::class.java, emptySet(), "cursor")
    /**
     * There are five adapters for seven keys because the three string fields reuse this one;
     * "pathname" only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "pathname")
    /**
     * The boxed Integer type lets a JSON null for regionId become a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "regionId")
    private val nullableSearchRegionAdapter: JsonAdapter<SearchRegion?> =
            moshi.adapter(SearchRegion::class.java, emptySet(), "searchRegion")

    override fun toString(): String {
        // 43 is 21 for the prefix, 21 for "SearchResult.Metadata" and 1 for the parenthesis.
        val s = StringBuilder(43)
            .append("GeneratedJsonAdapter(").append("SearchResult.Metadata").append(')').toString()
        return s
    }

    override fun fromJson(reader: JsonReader): Metadata? {
        reader.beginObject()
        var viewport: ViewPort? = null
        var cursor: Cursor? = null
        var pathname: String? = null
        var regionId: Int? = null
        var searchRegion: SearchRegion? = null
        var searchId: String? = null
        var searchUrl: String? = null
        // For example, {"regionId":7,"extra":{"a":1},"regionId":9} ends with regionId 9. The
        // nested extra object is skipped and the other six fields stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any error thrown while reading the nested viewport, cursor or searchRegion value
                // passes straight out of this method, and no Metadata is returned.
                0 -> viewport = nullableViewPortAdapter.fromJson(reader)
                1 -> cursor = nullableCursorAdapter.fromJson(reader)
                2 -> pathname = nullableStringAdapter.fromJson(reader)
                3 -> regionId = nullableIntAdapter.fromJson(reader)
                4 -> searchRegion = nullableSearchRegionAdapter.fromJson(reader)
                5 -> searchId = nullableStringAdapter.fromJson(reader)
                6 -> searchUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Metadata(
            viewport = viewport,
            cursor = cursor,
            pathname = pathname,
            regionId = regionId,
            searchRegion = searchRegion,
            searchId = searchId,
            searchUrl = searchUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: Metadata?) {
        // Null input is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viewport")
        nullableViewPortAdapter.toJson(writer, value.viewport)
        writer.name("cursor")
        nullableCursorAdapter.toJson(writer, value.cursor)
        writer.name("pathname")
        nullableStringAdapter.toJson(writer, value.pathname)
        writer.name("regionId")
        nullableIntAdapter.toJson(writer, value.regionId)
        writer.name("searchRegion")
        nullableSearchRegionAdapter.toJson(writer, value.searchRegion)
        writer.name("searchId")
        nullableStringAdapter.toJson(writer, value.searchId)
        writer.name("searchUrl")
        nullableStringAdapter.toJson(writer, value.searchUrl)
        writer.endObject()
    }
}

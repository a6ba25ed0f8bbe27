/*
 * Moshi adapter that maps SearchResultMetadata to its eight JSON fields and back. fromJson accepts
 * fields in any order and hands each value to a per-type adapter. It tracks in a bitmask which
 * defaulted properties were present, then builds the object with the primary constructor or, when
 * some are missing, with Kotlin's synthetic defaults constructor, which it finds by reflection and
 * caches. toJson writes all eight fields in a fixed order.
 */
package com.brarivia.brarivia.ui.searchresult.data.model

import com.brarivia.brarivia.model.search.SearchResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchResultMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResultMetadata>() {
    /**
     * Positions in this list are the indices that selectName returns, so their order must match
     * the branches of the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "searchId",
            "viewport",
            "searchPath",
            "resultCount",
            "searchRegion",
            "cursor",
            "searchUrl",
            "source",
        )

    /**
     * Shared by searchId, searchPath and searchUrl.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "searchId",
        )

    private val viewportAdapter: JsonAdapter<SearchResult.ViewPort?> =
        moshi.adapter(
            SearchResult.ViewPort::class.java,
            emptySet(),
            "viewport",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "resultCount",
        )

    private val searchRegionAdapter: JsonAdapter<SearchResult.SearchRegion?> =
        moshi.adapter(
            SearchResult.SearchRegion::class.java,
            emptySet(),
            "searchRegion",
        )

    private val cursorAdapter: JsonAdapter<SearchResult.Cursor?> =
        moshi.adapter(
            SearchResult.Cursor::class.java,
            emptySet(),
            "cursor",
        )

    private val sourceAdapter: JsonAdapter<SearchResultMetadata.Source?> =
        moshi.adapter(
            SearchResultMetadata.Source::class.java,
            emptySet(),
            "source",
        )

    /**
     * Cached reflective handle to the defaults constructor. It is volatile so other threads see it
     * once set, and a race at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResultMetadata>? = null

    override fun fromJson(reader: JsonReader): SearchResultMetadata? {
        var searchId: String? = null
        var viewport: SearchResult.ViewPort? = null
        var searchPath: String? = null
        // Starts at 0 so that a valid Int can be passed to the defaults constructor even when the
        // field is absent; the mask bit then makes the declared default apply.
        var resultCount: Int? = 0
        var searchRegion: SearchResult.SearchRegion? = null
        var cursor: SearchResult.Cursor? = null
        var searchUrl: String? = null
        var source: SearchResultMetadata.Source? = null
        // All bits start set. Bit i stands for constructor parameter i and stays set while that
        // property still needs its default. Bit 0 (searchId) is never cleared, because searchId
        // has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No mask update: searchId has no default, so an absent value just leaves it
                    // null.
                    searchId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    viewport = viewportAdapter.fromJson(reader)
                    // Clears bit 1 for viewport; the later branches clear bits 2 to 7 (values 4 to
                    // 128) in the same way.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    searchPath = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // An explicit JSON null is rejected because resultCount is a non-null Int.
                    resultCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "resultCount",
                            "resultCount",
                            reader,
                        )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    searchRegion = searchRegionAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    cursor = cursorAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    searchUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // A JSON null for source is rejected, while an absent source falls back to
                    // REGULAR_SEARCH through the mask.
                    source =
                        sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "source",
                            "source",
                            reader,
                        )
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Names not in options are skipped together with their values, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly
        if (mask0 == 0xffffff01.toInt()) {
            return SearchResultMetadata(
                searchId,
                viewport,
                searchPath,
                resultCount!!,
                searchRegion,
                cursor,
                searchUrl,
                source as SearchResultMetadata.Source,
            )
        } else {
            // Example: JSON with only searchId and source leaves mask0 at 0xffffff7f, so bits 1 to
            // 6 tell the synthetic constructor to use the defaults for viewport through searchUrl.
            // The final null fills the marker parameter.
            @Suppress("unchecked_cast")
            val localConstructor: Constructor<SearchResultMetadata> =
                this.constructorRef ?: SearchResultMetadata::class.java.getDeclaredConstructor(
                    String::class.java,
                    SearchResult.ViewPort::class.java,
                    String::class.java,
                    Int::class.java,
                    SearchResult.SearchRegion::class.java,
                    SearchResult.Cursor::class.java,
                    String::class.java,
                    SearchResultMetadata.Source::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                searchId,
                viewport,
                searchPath,
                resultCount,
                searchRegion,
                cursor,
                searchUrl,
                source,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        metadata: SearchResultMetadata?,
    ) {
        // Accepts only non-null values; callers that need to write null must wrap the adapter with
        // nullSafe.
        if (metadata == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in the same order as options, whether or not it still holds
        // its default.
        writer.beginObject()
        writer.name("searchId")
        stringAdapter.toJson(
            writer,
            metadata.searchId,
        )
        writer.name("viewport")
        viewportAdapter.toJson(
            writer,
            metadata.viewport,
        )
        writer.name("searchPath")
        stringAdapter.toJson(
            writer,
            metadata.searchPath,
        )
        writer.name("resultCount")
        intAdapter.toJson(
            writer,
            metadata.resultCount,
        )
        writer.name("searchRegion")
        searchRegionAdapter.toJson(
            writer,
            metadata.searchRegion,
        )
        writer.name("cursor")
        cursorAdapter.toJson(
            writer,
            metadata.cursor,
        )
        writer.name("searchUrl")
        stringAdapter.toJson(
            writer,
            metadata.searchUrl,
        )
        writer.name("source")
        sourceAdapter.toJson(
            writer,
            metadata.source,
        )
        writer.endObject()
    }

    /**
     * Fixed label naming the adapter and its target type, shown when the adapter is printed.
     */
    override fun toString(): String =
        buildString(capacity = 42) {
            append("GeneratedJsonAdapter(")
            append("SearchResultMetadata")
            append(')')
        }
}

/*
 * Moshi-serializable record of one search's metadata, built from a SearchResult.Metadata by
 * fromSearchResult and read or written through SearchResultMetadataJsonAdapter.
 */
package com.brarivia.brarivia.ui.searchresult.data.model

import com.brarivia.brarivia.model.search.SearchResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultMetadata(
    val searchId: String?,
    val viewport: SearchResult.ViewPort? = null,
    val searchPath: String? = null,
    val resultCount: Int = 0,
    val searchRegion: SearchResult.SearchRegion? = null,
    val cursor: SearchResult.Cursor? = null,
    val searchUrl: String? = null,
    val source: Source = Source.REGULAR_SEARCH,
) {
    companion object {
        /**
         * resultCount becomes 0 when either the cursor or its totalCount is null, and
         * meta.pathname is stored as searchPath.
         */
        fun fromSearchResult(
            meta: SearchResult.Metadata,
            searchId: String,
            source: Source,
        ) = SearchResultMetadata(
            searchId = searchId,
            viewport = meta.viewport,
            searchPath = meta.pathname,
            resultCount = meta.cursor?.totalCount ?: 0,
            searchRegion = meta.searchRegion,
            cursor = meta.cursor,
            searchUrl = meta.searchUrl,
            source = source,
        )
    }

    /**
     * Records which kind of search produced the metadata; REGULAR_SEARCH applies when none is
     * given.
     */
    enum class Source {
        REGULAR_SEARCH,
        NEARBY_SEARCH,
        FLEXIBLE_SEARCH,
    }
}

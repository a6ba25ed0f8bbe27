/*
 * Models a search response as optional metadata plus a list of offers, with nested types for the
 * viewport corners, the paging cursor and the search region, each annotated for Moshi JSON
 * adapters. generateSearchResultMetadata copies selected metadata into a SearchResultMetadata and
 * tolerates a missing value at any level.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.UrgencyTag
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResult(val metaData: Metadata?, val offers: List<Offer>?)
{
    /** Builds the search result metadata for the given search id; a missing total count becomes 0. */
    fun generateSearchResultMetadata(searchId: String): SearchResultMetadata {
        // If metaData is null, the viewport, path and region are all null. The regionId, searchId,
        // searchUrl and offers fields are not carried over.
        return SearchResultMetadata(
            searchId = searchId,
            viewport = this.metaData?.viewport,
            searchPath = this.metaData?.pathname,
            resultCount = this.metaData?.cursor?.totalCount ?: 0,
            searchRegion = this.metaData?.searchRegion,
        )
    }

    @JsonClass(generateAdapter = true)
    data class Metadata(val viewport: ViewPort?, val cursor: Cursor?, val pathname: String?, val regionId: Int?, val searchRegion: SearchResult.SearchRegion?, val searchId: String?, val searchUrl: String?)

    @JsonClass(generateAdapter = true)
    data class ViewPort(val ne: LatitudeLongitude?, val sw: LatitudeLongitude?)

    /**
     * Unlike the other fields, lat and lng are non-null, so JSON that lacks either coordinate
     * cannot be read as a LatitudeLongitude.
     */
    @JsonClass(generateAdapter = true)
    data class LatitudeLongitude(val lat: Float, val lng: Float)

    @JsonClass(generateAdapter = true)
    data class Cursor(val totalCount: Int?, val nextPage: String?, val previousPage: String?)

    @JsonClass(generateAdapter = true)
    data class SearchRegion(val id: Int?, val name: String?, val bookedPercentage: Int?, val marketingCampaignId: Int?, val tags: List<UrgencyTag>?)
}

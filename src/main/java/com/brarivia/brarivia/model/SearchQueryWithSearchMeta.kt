package com.brarivia.brarivia.model

import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata

/**
 * Wrapper of SearchQuery and current search meta.
 *
 */
data class SearchQueryWithSearchMeta(
  val searchQuery: SearchQuery,
  val searchResultMetadata: SearchResultMetadata?
)

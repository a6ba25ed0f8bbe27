/*
 * Bundles a search query with its result items and removed offer ids, both empty by default.
 */
package app.search.ui

import com.brarivia.brarivia.model.SearchQuery
import app.search.model.SearchListItem

data class ResultListViewState(
    val searchQuery: SearchQuery,
    val searchResults : List<SearchListItem> = emptyList(),
    val removedOffers: List<String> = emptyList(),
)

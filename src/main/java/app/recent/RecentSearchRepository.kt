/*
 * Keeps past searches through RecentlySearchedStore. Saving clears the paging fields before the
 * query and its metadata go to the store, and reading the list is a straight pass-through.
 * latestSearch picks the first stored search that has region ids and fills in missing ids before
 * returning it.
 */
package app.recent

import app.storage.RecentlySearchedStore
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.SearchQueryWithSearchMeta
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import java.util.UUID

class RecentSearchRepository(
    private val store: RecentlySearchedStore,
) {
    fun saveSearch(
        searchQuery: SearchQuery,
        metadata: SearchResultMetadata?,
    ) {
        // The stored query starts at page 0 with no page size, so reopening it later does not
        // resume at the page the user had reached.
        val newSearchQuery = SearchQuery(searchQuery)
        newSearchQuery.pageIndex = 0
        newSearchQuery.pageSize = null

        store.addSearch(newSearchQuery, metadata)
    }

    private val queriesWithRegions: List<SearchQueryWithSearchMeta>
        get() {
            // Searches without region ids are never offered as the latest search.
            return searches.filter { it.searchQuery.regionIds != null }
        }

    val latestSearch: SearchQueryWithSearchMeta?
        get() {
            val queries = queriesWithRegions
            if (queries.isEmpty()) {
                return null
            }

            // Index 0 means the first entry in the order the store returns.
            val lastQuery = SearchQuery(queries[0].searchQuery)
            val lastMeta = queries[0].searchResultMetadata
            // If either id is missing, both get the same fresh random UUID, so a query lacking ids
            // gets new ones on every read.
            if (lastQuery.uuid == null || lastQuery.subscriberId == null) {
                val uuid = UUID.randomUUID().toString()
                lastQuery.uuid = uuid
                lastQuery.subscriberId = uuid
            }

            return SearchQueryWithSearchMeta(lastQuery, lastMeta)
        }

    val searches: List<SearchQueryWithSearchMeta>
        get() = store.getSearches()

    fun clearSearches() {
        store.clear()
    }
}

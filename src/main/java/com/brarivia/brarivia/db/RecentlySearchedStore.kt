/*
 * Keeps a short, most-recent-first list of search queries with their result metadata. The list is
 * loaded once from key-value storage at construction and rewritten in full after each addition.
 * Access to the in-memory list is synchronized, while persistence runs on a single background
 * thread. Writes therefore land in submission order but may finish after addSearch returns. A
 * failed read gives an empty list, and a failed write is logged and skipped.
 */
package com.brarivia.brarivia.db

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.SearchQueryWithSearchMeta
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import app.analytics.SearchDateCleaner
import java.util.concurrent.Executors

class RecentlySearchedStore(private val database: KeyValueStorage) {

    companion object {
        private val TAG = RecentlySearchedStore::class.java.simpleName
        private val TYPE = object : TypeToken<List<SearchQueryWithSearchMeta>>() {}.type
        private fun writeToStorage(store: RecentlySearchedStore, searches: List<SearchQueryWithSearchMeta>) =
            try {
                store.database.write(searches, "com.brarivia.brarivia.model.LastSearches")
            } catch (e: Exception) {
                Log.e(TAG, "Failed writing searches into storage\n$e")
            }
    }

    private val maxSize = 5
    private val executor = Executors.newSingleThreadExecutor()

    private var searches: List<SearchQueryWithSearchMeta> = emptyList()

    init {
        searches = loadSearches()
        // Runs during construction, before any caller can read the list.
        SearchDateCleaner.clearPastDates(searches)
    }

    @Synchronized
    fun getSearches(): List<SearchQueryWithSearchMeta> = searches.toList()

    @Synchronized
    fun addSearch(search: SearchQuery, searchResultMetadata: SearchResultMetadata?) {
        // A query matches an earlier entry when both searchValue and localSearchValue are equal,
        // the same test that withoutQuery applies.
        val previousSearchResultMetadata = searches.find { savedSearchQueryWithSearchMeta ->
            val savedSearch = savedSearchQueryWithSearchMeta.searchQuery
            savedSearch.searchValue == search.searchValue && savedSearch.localSearchValue == search.localSearchValue
        }?.searchResultMetadata
        // Keep the previous search result metadata
        searches =
            listOf(SearchQueryWithSearchMeta(
                search,
                searchResultMetadata ?: previousSearchResultMetadata
            )) + withoutQuery(search).take(maxSize - 1)
        // The repeated search goes first after its old entry is removed, newest first as the
        // stored list is read. take keeps the most recent earlier entries, so the list holds at
        // most five.
        saveAsync(searches)
    }

    private fun loadSearches(): List<SearchQueryWithSearchMeta> = try {
        database.read("com.brarivia.brarivia.model.LastSearches", TYPE) ?: emptyList()
    } catch (e: Exception) {
        Log.e(TAG, "Failed reading searches from storage\n$e")
        emptyList()
    }

    private fun withoutQuery(query: SearchQuery): List<SearchQueryWithSearchMeta> = searches.filterNot {
        it.searchQuery.searchValue == query.searchValue && it.searchQuery.localSearchValue == query.localSearchValue
    }

    private fun saveAsync(items: List<SearchQueryWithSearchMeta>) {
        // Each task writes the list passed at call time, so a later addition cannot change what an
        // earlier task writes.
        executor.submit { writeToStorage(this, items) }
    }
}

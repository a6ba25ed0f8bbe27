package app.storage

import android.util.Log
import com.google.gson.reflect.TypeToken
import app.analytics.SearchDateCleaner
import com.brarivia.brarivia.model.LastSearches
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.SearchQueryWithSearchMeta
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import java.util.concurrent.Executors

class RecentlySearchedStore(
    private val storage: JsonFileStore<LastSearches>,
) {
  private val executor = Executors.newSingleThreadExecutor()
  /**
   * Loaded from disk during construction, so the first instance blocks on file I/O.
   */
  private var searches = loadSearches()

  init {
    // Runs once at construction on the loaded list; searches are not reloaded afterwards.
    SearchDateCleaner.clearPastDates(searches)
  }

  // Max 5 earlier searches are kept when a new one is added.
  private val maxSize = 5

  private fun loadSearches(): List<SearchQueryWithSearchMeta> {
    return try {
      storage.read<List<SearchQueryWithSearchMeta>>(FILE_NAME, TYPE_TOKEN) ?: emptyList()
    } catch (ex: Exception) {
      Log.e(TAG, "Failed reading searches from storage\n$ex")
      emptyList()
    }
  }

  private fun withoutSearch(search: SearchQuery): List<SearchQueryWithSearchMeta> =
      searches.filter {
        // Two searches count as the same only when both searchValue and localSearchValue match.
        it.searchQuery.searchValue != search.searchValue ||
            it.searchQuery.localSearchValue != search.localSearchValue
      }

  private fun persistAsync(list: List<SearchQueryWithSearchMeta>) {
    executor.submit { saveSearches(list) }
  }

  private fun saveSearches(list: List<SearchQueryWithSearchMeta>) {
    try {
      storage.write(list, FILE_NAME)
    } catch (ex: Exception) {
      Log.e(TAG, "Failed writing searches into storage\n$ex")
    }
  }

  @Synchronized
  fun getSearches() = searches.toMutableList()

    @Synchronized
    fun addSearch(search: SearchQuery, metadata: SearchResultMetadata?) {
        val metadataFromDuplicate = searches.firstOrNull {
          it.searchQuery.searchValue == search.searchValue &&
                  it.searchQuery.localSearchValue == search.localSearchValue
        }?.searchResultMetadata

        // The new search goes first, before at most 5 earlier ones, so the list holds up to 6,
        // newest first. A null metadata reuses the duplicate's, e.g. re-adding a query keeps its
        // previous results metadata.
        searches = listOf(SearchQueryWithSearchMeta(search, metadata ?: metadataFromDuplicate)) + withoutSearch(search).take(maxSize)

        // The single-thread executor runs writes in submit order, so the last submitted list ends
        // up on disk.
        persistAsync(searches) // We might end up with two pending writes, but this is not a problem.
    }

  /**
   * Not synchronized, and a queued async write can recreate the file after the delete.
   */
  fun clear() {
    searches = emptyList()
    storage.delete(FILE_NAME)
  }

  companion object {
    private val TAG = RecentlySearchedStore::class.java.simpleName

    private const val FILE_NAME = "com.brarivia.brarivia.model.LastSearches"
    private val TYPE_TOKEN = object : TypeToken<List<SearchQueryWithSearchMeta>>() {}.type
  }
}

/*
 * Holds a single SearchQueryWithSearchMeta in a JSON file. addItem queues an overwrite on one
 * background thread and returns at once. getItem reads the file synchronously on the caller's
 * thread. Because the write is queued, a getItem made right after addItem can still return the
 * earlier item.
 */
package app.storage

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.brarivia.brarivia.model.SearchQueryWithSearchMeta
import java.util.concurrent.Executors

class SearchRecommendationCache(
        private val storage: JsonFileStore<SearchQueryWithSearchMeta>,
) {
    private val executor = Executors.newSingleThreadExecutor()

    private fun saveItem(item: SearchQueryWithSearchMeta) {
        try {
            storage.write(item, FILE_NAME)
        } catch (ex: Exception) {
            Log.e(TAG, "Failed writing searches into storage")
        }
    }

    @Synchronized
    fun getItem(): SearchQueryWithSearchMeta? {
        // Any read failure, including no file having been written yet, is logged and yields null.
        return try {
            storage.read<SearchQueryWithSearchMeta>(FILE_NAME, TYPE_TOKEN)
        } catch (ex: Exception) {
            Log.e(TAG, "Failed reading searches from storage")
            null
        }
    }

    @Synchronized
    fun addItem(item: SearchQueryWithSearchMeta) {
        executor.submit { saveItem(item) }
    }

    companion object {
        private val TAG = SearchRecommendationCache::class.java.simpleName

        private const val FILE_NAME = "com.brarivia.brarivia.model.SearchQueryWithSearchMeta"
        private val TYPE_TOKEN = object : TypeToken<SearchQueryWithSearchMeta>() {}.type
    }
}

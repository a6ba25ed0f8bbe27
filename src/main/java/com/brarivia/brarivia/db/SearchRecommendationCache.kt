/*
 * Caches a single search query with its metadata under one storage key. Loading reads
 * synchronously and returns null on a missing entry or any read error. Saving is queued on a
 * background thread, so a loadItem right after saveItem may still see the older value.
 */
package com.brarivia.brarivia.db

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.brarivia.brarivia.model.SearchQueryWithSearchMeta
import java.util.concurrent.Executors

class SearchRecommendationCache(private val database: KeyValueStorage) {

    companion object {
        private val TYPE = object : TypeToken<SearchQueryWithSearchMeta>() {}.type
        private val TAG = SearchRecommendationCache::class.java.simpleName
        private fun writeToStorage(cache: SearchRecommendationCache, item: SearchQueryWithSearchMeta) =
            try {
                cache.database.write(item, "com.brarivia.brarivia.model.SearchQueryWithSearchMeta")
            } catch (e: Exception) {
                Log.e(TAG, "Failed writing searches into storage")
            }
    }

    private val executor = Executors.newSingleThreadExecutor()

    @Synchronized
    fun loadItem(): SearchQueryWithSearchMeta? = try {
        database.read("com.brarivia.brarivia.model.SearchQueryWithSearchMeta", TYPE)
    } catch (e: Exception) {
        Log.e(TAG, "Failed reading searches from storage")
        null
    }

    @Synchronized
    fun saveItem(item: SearchQueryWithSearchMeta) {
        // Each save overwrites the one stored item.
        executor.submit { writeToStorage(this, item) }
    }
}

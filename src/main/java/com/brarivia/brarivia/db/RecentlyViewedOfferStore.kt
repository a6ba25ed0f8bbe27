/*
 * Holds up to twenty recently viewed offers, newest first. They are loaded from key-value storage
 * and pruned of past-dated offers at construction. Each add or remove replaces the list under a
 * lock and hands it to a single-thread executor that rewrites the whole stored list. Write
 * failures are dropped without logging.
 */
package com.brarivia.brarivia.db

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.brarivia.brarivia.model.RecentlyViewedOffer
import app.extensions.startOfDay
import java.util.Calendar
import java.util.concurrent.Executors

class RecentlyViewedOfferStore(private val database: KeyValueStorage) {

    companion object {
        private val TYPE = object : TypeToken<List<RecentlyViewedOffer>>() {}.type
        private fun writeToStorage(store: RecentlyViewedOfferStore, offers: List<RecentlyViewedOffer>) = try {
            store.database.write(offers, "com.brarivia.brarivia.model.RecentlyViewedOffers")
        } catch (e: Exception) {
            // halt silently
        }
    }

    private val maxSize = 20
    private val executor = Executors.newSingleThreadExecutor()
    private var offers: List<RecentlyViewedOffer> = emptyList()

    init {
        offers = loadOffers()
        removeExpired()
    }

    @Synchronized
    fun getOffers(): List<RecentlyViewedOffer> = offers.toList()

    @Synchronized
    fun addOffer(offer: RecentlyViewedOffer) {
        // Re-adding an existing offerId moves it to the front instead of duplicating it. With
        // twenty already stored, the oldest one is cut.
        offers = (listOf(offer) + offers.filter { it.offerId != offer.offerId }).take(maxSize)
        saveAsync(offers)
    }

    @Synchronized
    fun removeOffer(offerId: String) {
        offers = offers.filter { it.offerId != offerId }
        saveAsync(offers)
    }

    private fun removeExpired() {
        val startOfTheDay = startOfDay(Calendar.getInstance()).time
        // An offer with no from date counts as time 0 and is removed. This pruning is only
        // persisted on the next add or remove.
        offers = offers.filter { (it.from?.time ?: 0L) >= startOfTheDay }
    }

    private fun loadOffers(): List<RecentlyViewedOffer> = try {
        database.read("com.brarivia.brarivia.model.RecentlyViewedOffers", TYPE) ?: emptyList()
    } catch (e: Exception) {
        Log.e("RecentlyViewedOffers", "Error reading from storage\n$e")
        emptyList()
    }

    private fun saveAsync(items: List<RecentlyViewedOffer>) {
        executor.submit { writeToStorage(this, items) }
    }
}

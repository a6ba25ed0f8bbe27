/*
 * Keeps a bounded list of recently viewed offers in memory, newest first, backed by a JSON file.
 * The file is loaded once when the store is built, and expired offers are dropped at the same
 * time. Each add or remove replaces the list and queues a write on one background thread, so
 * writes reach the file in the order they were made.
 */
package app.storage

import android.util.Log
import com.google.gson.reflect.TypeToken
import app.extensions.startOfDay
import com.brarivia.brarivia.model.RecentlyViewedOffer
import java.util.Calendar
import java.util.concurrent.Executors

class RecentlyViewedStore(
		private val storage: JsonFileStore<List<RecentlyViewedOffer>>,
) {
	private val executor = Executors.newSingleThreadExecutor()
	private var offers = loadOffers()

	init {
		removeExpired()
	}

	// Max 20 recently viewed offers.
	private val maxSize = 20

	private fun loadOffers(): List<RecentlyViewedOffer> {
		return try {
			storage.read<List<RecentlyViewedOffer>>(FILE_NAME, TYPE_TOKEN) ?: emptyList()
		} catch (ex: Exception) {
			Log.e("RecentlyViewedOffers", "Error reading from storage\n$ex")
			emptyList()
		}
	}

	private fun removeExpired() {
		val todayStart = startOfDay(Calendar.getInstance()).time
		// An offer with no from date counts as time 0 and is removed. One dated yesterday evening
		// fails the test against today's start. The pruned list is only written to the file on the
		// next add or remove.
		offers = offers.filter { (it.from?.time ?: 0L) >= todayStart }
	}

	private fun persistOffersAsync(list: List<RecentlyViewedOffer>) {
		executor.submit { saveOffers(list) }
	}

	private fun saveOffers(list: List<RecentlyViewedOffer>) {
		try {
			storage.write(list, FILE_NAME)
		} catch (ex: Exception) {
			// Write failures are ignored.
		}
	}

	@Synchronized
	fun getOffers() = offers.toMutableList()

	@Synchronized
	fun addOffer(offer: RecentlyViewedOffer) {
		// Entries with the same offerId are dropped before the new offer is put first, so ids stay
		// unique. Viewing an offer again moves it to the front.
		offers = (listOf(offer) + offers.filter {
			it.offerId != offer.offerId
		}).take(maxSize)
		persistOffersAsync(offers)
	}

	@Synchronized
	fun removeOffer(offerId: String) {
		offers = offers.filter { it.offerId != offerId }
		persistOffersAsync(offers)
	}

	fun clear() {
		offers = emptyList()
		storage.delete(FILE_NAME)
	}

	companion object {
		private const val FILE_NAME = "com.brarivia.brarivia.model.RecentlyViewedOffers"
		private val TYPE_TOKEN = object : TypeToken<List<RecentlyViewedOffer>>() {}.type
	}
}

/*
 * A contract for trip-based liking. It covers loading and reloading the user's trips, creating
 * trips, and turning an offer and a trip list into like results. It also exposes the liked state
 * and a one-time favourites sync.
 */
package app.trips3

import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.model.search.Offer
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Suppress("TooManyFunctions")
interface TripLikeApi {
	fun reload()
	fun clear()
	fun clearSelection()
	fun observeLikedGroupIds(): Flow<List<String>>
	fun getLikeResults(): Single<LikeResult>

	fun createTrip(
		name: String,
		checkIn: Date?,
		checkOut: Date?,
		guests: Int,
	): Single<Trip>

	/**
	 * Returns one LikeResult per trip, in the same order as trips.
	 */
	fun buildLikeResults(
		trips: List<Trip>,
		offer: Offer,
	): Single<List<LikeResult>>

	fun getLikeStore(): LikeState

	fun getTrips(): List<Trip>

	fun syncTripsFromFavourites(clientId: String): Completable
}

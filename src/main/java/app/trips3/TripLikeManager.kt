/*
 * Loads the user's trips for the current domain into memory, tracks a selected trip, and turns an
 * offer plus a trip list into a sequence of like results. It owns a LikeStore that mirrors the
 * liked group ids. Both hold Rx subscriptions: clear drops them and reload starts them again. It
 * also creates a favourites trip when no web trip id is stored and adds the user to it.
 */
package app.trips3

import android.content.Context
import app.monitoring3.OpsMessageHandler
import app.storage.AppPrefs
import app.trip.dao.TripOfferUserDao
import app.trips2.TripOfferActions
import booking2.TripOfferFacade
import booking2.TripRepository
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.search.Offer
import config.DomainManager
import config.UserConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import java.util.Date

internal class TripLikeManager(
	private val applicationContext: Context,
	private val userConfig: UserConfig,
	private val domainManager: DomainManager,
	private val tripsRepository: TripRepository,
	private val tripContentsRepository: TripOfferFacade,
	private val likeOfferUseCase: TripOfferActions,
	private val tripOfferUserJoinDao: TripOfferUserDao,
) : TripLikeApi {

	private val disposables = CompositeDisposable()

	/**
	 * Set only by buildLikeResults and cleared by clearSelection. When it is set, getLikeResults
	 * returns Selection even if likedTrips is empty.
	 */
	private var selectedTrip: Trip? = null
	/**
	 * Replaced on each emission from loadTrips on the main thread. getTrips and Selection hand out
	 * this same list instance.
	 */
	private val likedTrips: MutableList<Trip> = mutableListOf()

	private val likeStore = LikeStore(tripOfferUserJoinDao, userConfig)

	init {
		loadTrips()
	}

	override fun observeLikedGroupIds(): Flow<List<String>> = likeStore.observeGroupIds()

	override fun reload() {
		// Subscriptions are cleared before loading again so that an older trip stream cannot
		// overwrite the new list.
		clear()
		loadTrips()
		clearSelection()
		likeStore.reload()
	}

	override fun clear() {
		disposables.clear()
		likeStore.clearDisposables()
	}

	override fun clearSelection() {
		selectedTrip = null
	}

	override fun getLikeResults(): Single<LikeResult> = createLikeResult()

	override fun createTrip(
		name: String,
		checkIn: Date?,
		checkOut: Date?,
		guests: Int,
	): Single<Trip> = tripsRepository.createTrip(userConfig.user, name, checkIn, checkOut, guests)

	override fun buildLikeResults(
		trips: List<Trip>,
		offer: Offer,
	): Single<List<LikeResult>> {
		// Example: three trips with two selected leave one unselected, so that trip becomes
		// selectedTrip. With two unselected, selectedTrip keeps its previous value.
		val tripsToUnlike = trips.filterNot { trip -> trip.selected }
		// Remember the trip when exactly one is left unselected
		if (tripsToUnlike.size == 1) {
			selectedTrip = tripsToUnlike.first()
		}
		// Selected trips go through addOfferFromSearch and the others through addOffer. Concat
		// subscribes to these one at a time, so the results come back in trip order.
		val observableList = trips.map { trip ->
			if (trip.selected) {
				likeOfferUseCase.addOfferFromSearch(trip, offer)
			} else {
				likeOfferUseCase.addOffer(trip, offer)
			}
		}
		return Single.concat(observableList)
			.collectInto<List<LikeResult>>(mutableListOf(), LikeResultCollector)
	}

	override fun getLikeStore(): LikeStore = likeStore

	override fun getTrips(): List<Trip> = likedTrips

	override fun syncTripsFromFavourites(clientId: String): Completable {
		val uuid = AppPrefs.getWebTripUuid(applicationContext)
		// A saved web trip id means the sync has already run, so the call completes without
		// creating anything. Otherwise the id is saved as soon as the trip is created, before the
		// user is added to it.
		return if (uuid != null) {
			Completable.complete()
		} else {
			fetchFavouriteTrips()
				.flatMapCompletable { trip ->
					AppPrefs.setWebTripUuid(applicationContext, trip.id)
					fetchTripContents(clientId, trip.id)
				}
		}
	}

	private fun fetchFavouriteTrips(): Single<Trip> =
		tripsRepository.createTrip(
			user = userConfig.user,
			tripName = applicationContext.getString(R.string.my_favourites),
			fromDate = null,
			toDate = null,
			guests = 2,
		)

	private fun fetchTripContents(clientId: String, tripId: String): Completable =
		tripContentsRepository.addUserToTrip(clientId, tripId, userConfig.user)

	private fun createLikeResult(): Single<LikeResult> {
		return if (selectedTrip != null || likedTrips.isNotEmpty()) {
			Single.just(LikeResult.Selection(likedTrips))
		} else {
			Single.just(LikeResult.Empty)
		}
	}

	fun loadTrips() {
		// Each emission replaces likedTrips, and an error ends the stream until reload is called.
		tripsRepository
			.getTrips(userConfig, domainManager.currentDomain.id.toString(), true)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.let { flowable ->
				flowable.subscribeBy(
					onError = LikeErrorHandler,
				) { trips ->
					likedTrips.clear()
					likedTrips.addAll(trips)
				}
			}
			.addTo(disposables)
	}

	/**
	 * Casts back to the MutableList passed as the initial value in buildLikeResults.
	 */
	private object LikeResultCollector : (List<LikeResult>, LikeResult) -> Unit {
		override fun invoke(list: List<LikeResult>, item: LikeResult) {
			(list as MutableList<LikeResult>).add(item)
		}
	}

	private object LikeErrorHandler : (Throwable) -> Unit {
		override fun invoke(throwable: Throwable) {
			throwable.printStackTrace()
			OpsMessageHandler.handle(
				OpsMessageBuilder()
					.exception(Exception(throwable))
					.level(RemoteLogMessage.Level.Error)
					.errorType(RemoteLogMessage.ErrorType.DATA)
					.build(),
			)
		}
	}

	companion object {
		private val TAG = TripLikeManager::class.java.simpleName
	}
}

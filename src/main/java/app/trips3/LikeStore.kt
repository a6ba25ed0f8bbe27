/*
 * Keeps an in-memory copy of the group ids the current user has liked, fed by a database stream
 * and read through LikeState. The stream is subscribed when the store is created and again on
 * reload. Each emission replaces the id list under the lock on an io thread, and listeners are
 * then called on the main thread. An error is logged and reported, and it stops updates until
 * reload is called.
 */
package app.trips3

import app.monitoring3.OpsMessageHandler
import app.trip.dao.TripOfferUserDao
import com.brarivia.brarivia.data.local.model.TripOfferEntity
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import config.UserConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class LikeStore(
	private val dao: TripOfferUserDao,
	private val userConfig: UserConfig,
) : LikeState {

	private val disposables = CompositeDisposable()
	private val lock = ReentrantLock()
	/**
	 * Replaced as a whole on each emission. It is guarded by lock because isLiked may run on a
	 * different thread from the io thread that writes it.
	 */
	private val likedGroupIds = mutableListOf<String>()
	private val listeners = mutableListOf<LikeState.LikeChangeListener>()

	init {
		subscribeToLikedGroups()
	}

	override fun isLiked(groupId: String): Boolean =
		lock.withLock { likedGroupIds.contains(groupId) }

	override fun addListener(listener: LikeState.LikeChangeListener) {
		listeners.add(listener)
	}

	/**
	 * Reads straight from the dao rather than from likedGroupIds, so it works whether or not the
	 * subscription is active.
	 */
	fun observeGroupIds(): Flow<List<String>> = dao.observeUserIds()

	fun reload() {
		// The old subscription is dropped first so that two streams never write the list at once.
		// The new one reads userConfig.user.id again, so it follows a change of user.
		clearDisposables()
		subscribeToLikedGroups()
	}

	fun clearDisposables() {
		disposables.clear()
	}

	private fun subscribeToLikedGroups() {
		dao.observeUserOffers(userConfig.user.id)
			.map(GroupIdMapper)
			.map { newIds ->
				lock.withLock {
					likedGroupIds.clear()
					likedGroupIds.addAll(newIds)
				}
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = LikeStoreErrorHandler,
			) {
				// Runs on the main thread after the list has been replaced, so listeners calling
				// isLiked see the new ids.
				listeners.forEach { it.onLikeChanged() }
			}
			.addTo(disposables)
	}

	private object GroupIdMapper : (List<TripOfferEntity>) -> List<String> {
		override fun invoke(entities: List<TripOfferEntity>): List<String> =
			entities.map { it.groupId }
	}

	/**
	 * Prints the stack trace and reports a data error. The Rx chain has ended by then, so liked
	 * ids stay frozen until reload.
	 */
	private object LikeStoreErrorHandler : (Throwable) -> Unit {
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
}

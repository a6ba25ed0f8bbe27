/*
 * Reads, clears and groups the current user's trips through TripRepository, passing the current
 * user's id as a string. get and execute take only the first emission and then complete, while
 * getTrips keeps listening. Every call delivers on the main thread.
 */
package usecase

import booking2.TripRepository
import com.brarivia.brarivia.data.domain.trips.Trip
import config.DomainManager
import config.UserConfig
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * getTrips sets no subscribeOn, so the repository's work starts on the subscribing thread unless
 * the repository moves it. If the source completes without any item, get and execute fail with
 * NoSuchElementException.
 */
class GetTripsUseCase(
    private val domainManager: DomainManager,
    private val userConfig: UserConfig,
    private val tripsRepository: TripRepository,
) {
    /**
     * Emits the stored trips of the current user once, default trip first; the repository also
     * refreshes them from the server.
     */
    fun get(): Single<List<Trip>> =
        tripsRepository.getTrips(userConfig, domainManager.currentUser.id.toString())
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Every emission of the current user's trips, default trip first, on the main thread, while
     * the repository refreshes them from the server.
     */
    fun getTrips() = tripsRepository.getTrips(userConfig, domainManager.currentUser.id.toString())
        .observeOn(AndroidSchedulers.mainThread())

    /** Removes the stored trips once subscribed, off the main thread. */
    fun clearTrips() = tripsRepository.clearTrips().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Same as get, but each trip carries whether it holds the offer group groupId.
     */
    fun execute(groupId: String): Single<List<Trip>> =
        tripsRepository.getTripsByGroup(userConfig, domainManager.currentUser.id.toString(), groupId, false)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

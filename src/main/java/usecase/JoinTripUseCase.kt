/*
 * Joins a trip through the repository, passing both the configured user's id and the current
 * user's id.
 */
package usecase

import booking2.TripRepository
import com.brarivia.brarivia.data.domain.trips.Trip
import config.DomainManager
import config.UserConfig
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The repository call runs on the io scheduler, and completion or error is delivered on the main
 * thread.
 */
class JoinTripUseCase(
    private val domainManager: DomainManager,
    private val userConfig: UserConfig,
    private val tripsRepository: TripRepository,
) {
    /**
     * Adds the current user to the trip, then refreshes the stored trip.
     */
    fun join(trip: Trip): Completable =
        tripsRepository.joinTrip(trip, userConfig.user.id, domainManager.currentUser.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

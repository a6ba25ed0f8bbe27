/*
 * Leaves a trip through the repository, passing both the configured user's id and the current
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
class LeaveTripUseCase(
    private val domainManager: DomainManager,
    private val userConfig: UserConfig,
    private val tripsRepository: TripRepository,
) {
    /**
     * Removes the current user from the trip; a trip left by its only member counts as deleted.
     */
    fun leaveTrip(trip: Trip): Completable =
        tripsRepository.leaveTrip(trip, userConfig.user.id, domainManager.currentUser.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

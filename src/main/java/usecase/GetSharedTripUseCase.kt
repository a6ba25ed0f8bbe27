/*
 * Fetches a trip by its share id on behalf of the current user.
 */
package usecase

import booking2.TripRepository
import com.brarivia.brarivia.data.domain.trips.Trip
import config.DomainManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The repository call runs on the io scheduler and its result arrives on the main thread, so
 * subscribers may touch views.
 */
class GetSharedTripUseCase(
    private val domainManager: DomainManager,
    private val tripsRepository: TripRepository,
) {
    fun get(shareId: String): Single<Trip> =
        tripsRepository.getSharedTrip(shareId, domainManager.currentUser.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

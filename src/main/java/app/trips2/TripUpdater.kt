package app.trips2

import com.brarivia.brarivia.data.domain.trips.Trip
import booking2.TripRepository
import config.DomainManager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class TripUpdater(
    private val domainManager: DomainManager,
    private val tripsRepository: TripRepository,
) {
    /**
     * Saves the trip for the current user, with the same threading as the other trip calls.
     */
    fun updateTrip(trip: Trip): Completable =
        tripsRepository.updateTrip(trip, domainManager.currentUser.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

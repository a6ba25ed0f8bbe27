package app.trips2

import booking2.TripRepository
import com.brarivia.brarivia.data.domain.trips.Trip
import config.DomainManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class TripDetailsLoader(
    private val domainManager: DomainManager,
    private val tripsRepository: TripRepository,
) {
    /**
     * Work is subscribed on one scheduler and results delivered on another; the current user's id
     * is passed as a string.
     */
    fun loadTrip(tripId: String, forceOffline: Boolean = false): Flowable<Trip> =
        tripsRepository.getTrip(tripId, domainManager.currentUser.id.toString(), forceOffline)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same scheduling as loadTrip, but completes without a value.
     */
    fun refreshTrip(tripId: String): Completable =
        tripsRepository.refreshTrip(tripId, domainManager.currentUser.id.toString())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
}

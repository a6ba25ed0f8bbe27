package app.trips2

import booking2.TripRepository
import com.brarivia.brarivia.data.domain.trips.Trip
import app.config.DomainManager
import vp.b_2
import vp.h_2

class TripDetailsLoader(
    private val domainManager: DomainManager,
    private val tripsRepository: TripRepository,
) {
    /**
     * Work is subscribed on one scheduler and results delivered on another; the current user's id
     * is passed as a string.
     */
    fun loadTrip(tripId: String, forceOffline: Boolean = false): h_2<Trip> =
        tripsRepository.getTrip(tripId, domainManager.currentUser.id.toString(), forceOffline)
            .V(kr.a_2.c())
            .J(xp.a_2.a())

    /**
     * Same scheduling as loadTrip, but completes without a value.
     */
    fun refreshTrip(tripId: String): b_2 =
        tripsRepository.refreshTrip(tripId, domainManager.currentUser.id.toString())
            .v(kr.a_2.d())
            .q(xp.a_2.a())
}

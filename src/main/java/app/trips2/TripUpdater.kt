package app.trips2

import com.brarivia.brarivia.data.domain.trips.Trip
import booking2.TripRepository
import app.config.DomainManager
import vp.b_2

class TripUpdater(
    private val domainManager: DomainManager,
    private val tripsRepository: TripRepository,
) {
    /**
     * Saves the trip for the current user, with the same threading as the other trip calls.
     */
    fun updateTrip(trip: Trip): b_2 =
        tripsRepository.updateTrip(trip, domainManager.currentUser.id.toString())
            .v(kr.a_2.c())
            .q(xp.a_2.a())
}

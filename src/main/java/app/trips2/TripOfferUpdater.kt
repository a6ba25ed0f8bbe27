package app.trips2

import com.brarivia.brarivia.data.domain.trips.TripOffer
import booking2.TripOfferFacade
import app.config.DomainManager
import vp.b_2

class TripOfferUpdater(
    private val domainManager: DomainManager,
    private val tripContentsRepository: TripOfferFacade,
) {
    /**
     * Despite the name, this calls removeTripOffer for the current user.
     */
    fun updateTripOffer(
        tripId: String,
        tripOffer: TripOffer,
    ): b_2 =
        tripContentsRepository.removeTripOffer(
            tripId,
            tripOffer,
            domainManager.currentUser.id.toString(),
        )
            .v(kr.a_2.c())
            .q(xp.a_2.a())
}

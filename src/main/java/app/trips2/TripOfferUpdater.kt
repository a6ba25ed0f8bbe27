package app.trips2

import com.brarivia.brarivia.data.domain.trips.TripOffer
import booking2.TripOfferFacade
import config.DomainManager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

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
    ): Completable =
        tripContentsRepository.updateTripOffer(
            tripId,
            tripOffer,
            domainManager.currentUser.id.toString(),
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

package app.trips2

import app.trips3.LikeResult
import booking2.TripOfferFacade
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.model.search.Offer
import config.UserConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class TripOfferActions(
    private val userConfig: UserConfig,
    private val tripContentsRepository: TripOfferFacade,
) {
    fun addOffer(
        trip: Trip,
        offer: Offer,
    ): Single<LikeResult> {
        val groupId = offer.groupId
        // With no offer id the group id stands in, so the result always carries a non-null
        // identifier.
        val offerId = offer.id ?: groupId
        return tripContentsRepository.addOfferToTrip(
            trip.id,
            offer,
            userConfig.user.id,
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toSingle {
            LikeResult.Liked(
                offerId,
                groupId,
                trip.name,
            )
        }
    }

    fun toggleLike(
        tripId: String,
        tripOffer: TripOffer,
    ): Single<Boolean> =
        if (tripOffer.likes.any { it.id == userConfig.user.id }) {
            tripContentsRepository.updateTripOfferForUser(
                tripId,
                tripOffer,
                userConfig.user.id,
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toSingle { true }
        } else {
            tripContentsRepository.saveTripOffer(
                tripId,
                tripOffer,
                userConfig.user.id,
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toSingle { true }
        }

    fun addOfferFromSearch(
        trip: Trip,
        offer: Offer,
    ): Single<LikeResult> {
        val groupId = offer.groupId
        val offerId = offer.id ?: groupId
        // The offer is wrapped with no likes and the flag true, then written through
        // updateTripOfferForUser; the result is reported as Unliked.
        return TripOffer(offer, emptyList(), true).let {
            tripContentsRepository.updateTripOfferForUser(
                trip.id,
                it,
                userConfig.user.id,
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toSingle {
                LikeResult.Unliked(
                    offerId,
                    groupId,
                    trip.name,
                )
            }
        }
    }
}

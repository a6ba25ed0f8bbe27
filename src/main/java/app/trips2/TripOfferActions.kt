package app.trips2

import app.trips3.LikeResult
import booking2.TripOfferFacade
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.model.search.Offer
import app.config.UserConfig
import vp.t_2

class TripOfferActions(
    private val userConfig: UserConfig,
    private val tripContentsRepository: TripOfferFacade,
) {
    fun addOffer(
        trip: Trip,
        offer: Offer,
    ): t_2<LikeResult> {
        val groupId = offer.groupId
        // With no offer id the group id stands in, so the result always carries a non-null
        // identifier.
        val offerId = offer.id ?: groupId
        return tripContentsRepository.addOfferToTrip(
            trip.id,
            offer,
            userConfig.user.id,
        ).v(kr.a_2.c()).q(xp.a_2.a()).x {
            LikeResult.Liked(
                groupId,
                offerId,
                trip.name,
            )
        }
    }

    fun toggleLike(
        tripId: String,
        tripOffer: TripOffer,
    ): t_2<Boolean> =
        if (tripOffer.likes.any { it.id == userConfig.user.id }) {
            tripContentsRepository.updateTripOfferForUser(
                tripId,
                tripOffer,
                userConfig.user.id,
            ).v(kr.a_2.c()).q(xp.a_2.a()).x { true }
        } else {
            tripContentsRepository.saveTripOffer(
                tripId,
                tripOffer,
                userConfig.user.id,
            ).v(kr.a_2.c()).q(xp.a_2.a()).x { true }
        }

    fun addOfferFromSearch(
        trip: Trip,
        offer: Offer,
    ): t_2<LikeResult> {
        val groupId = offer.groupId
        val offerId = offer.id ?: groupId
        // The offer is wrapped with no likes and the flag true, then written through
        // updateTripOfferForUser; the result is reported as Unliked.
        return TripOffer(offer, emptyList(), true).let {
            tripContentsRepository.updateTripOfferForUser(
                trip.id,
                it,
                userConfig.user.id,
            ).v(kr.a_2.c()).q(xp.a_2.a()).x {
                LikeResult.Unliked(
                    groupId,
                    offerId,
                    trip.name,
                )
            }
        }
    }
}

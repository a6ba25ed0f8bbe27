/*
 * Both public methods first refresh credentials through the auth manager that IAM_WITH_KEYCLOAK
 * selects, reading the flag on every call. addOfferToTrip runs its steps strictly in sequence.
 * saveTripOffer merges the server like with the local join insert and the offer update, so none of
 * them waits for the others.
 */
package app.trips4

import app.auth.AuthManager
import app.network.api.TripApartmentApi
import auth.KeycloakAuthManager
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.local.model.TripOfferUserJoin
import com.brarivia.brarivia.data.network.model.UserIdDto
import com.brarivia.brarivia.data.network.model.request.AddOfferRequest
import com.brarivia.brarivia.model.search.Offer
import app.trip.dao.TripOfferDao
import app.trip.dao.TripOfferUserDao
import config.FeatureConfig
import config.FeatureFlag
import io.reactivex.Completable
import app.trips.mapping.TripOfferEntityMapper

/**
 * Adds an offer to a trip and adds the user's like to an offer, on the server and locally.
 */
class TripOfferService(
    private val tripOfferApi: TripApartmentApi,
    private val tripOfferDao: TripOfferDao,
    private val tripOfferUserJoinDao: TripOfferUserDao,
    private val tripOfferEntityMapper: TripOfferEntityMapper,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {

    private fun checkAndUpdateCredentials() =
        if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials()
        } else {
            authManager.checkAndUpdateCredentials()
        }

    /**
     * The offer is stored locally only after the server accepted it, liked by the adding user.
     */
    fun addOfferToTrip(tripId: String, offer: Offer, userId: String): Completable {
        // The request names the offer by id and group and already carries the adding user as its
        // only like.
        val request = AddOfferRequest(
            offer = AddOfferRequest.Offer(offerId = offer.id, groupId = offer.groupId),
            likes = listOf(UserIdDto(uuid = userId))
        )
        // likes stays empty in the local copy; the adding user's like lives in likedByMe and in
        // the join rows.
        val tripOffer = TripOffer(offer = offer, likes = emptyList(), likedByMe = true)
        // Each step starts only after the previous one completed, so a failed auth or server call
        // leaves the local store untouched; two join rows go in for the offer's group, one with a
        // null userId and one for the adding user.
        return checkAndUpdateCredentials()
            .andThen(tripOfferApi.addApartment(tripId, request))
            .andThen(tripOfferDao.saveTripOfferAsync(tripOfferEntityMapper.toEntity(tripOffer, tripId)))
            .andThen(
                tripOfferUserJoinDao.insertOfferUserJoins(
                    listOf(
                        TripOfferUserJoin(tripId = tripId, groupId = offer.groupId, userId = null),
                        TripOfferUserJoin(tripId = tripId, groupId = offer.groupId, userId = userId)
                    )
                )
            )
    }

    /**
     * Adds the user's like; the server call and the local writes run alongside each other.
     */
    fun saveTripOffer(tripId: String, tripOffer: TripOffer, userId: String): Completable {
        val groupId = tripOffer.offer.groupId
        // mergeWith subscribes to all three together and completes once all have; the first error
        // ends the result, even if some local writes already ran.
        return checkAndUpdateCredentials()
            .andThen(tripOfferApi.likeApartment(tripId, groupId, tripOffer.offer.id, UserIdDto(uuid = userId)))
            .mergeWith(
                tripOfferUserJoinDao.insertOfferUserJoins(
                    listOf(TripOfferUserJoin(tripId = tripId, groupId = groupId, userId = userId))
                )
            )
            .mergeWith(tripOfferDao.updateTripOfferAsync(tripOfferEntityMapper.toEntity(tripOffer, tripId)))
    }
}

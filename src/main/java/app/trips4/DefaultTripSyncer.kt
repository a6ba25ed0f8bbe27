/*
 * Syncs a fixed set of default offers into a trip. syncDefaultTrip fetches them for a client after
 * refreshing credentials, and storeOffersToTrip then posts each one to the trip on the server and
 * writes offer and user-join rows locally. Each fetched offer is marked as liked only by the given
 * user, so the server requests and the join rows carry that one user id. The returned Completable
 * finishes when the fetch succeeds. Storage runs under its own subscription, so the caller neither
 * waits for it nor sees its errors, which are only logged and reported through OpsMessageHandler.
 */
package app.trips4

import app.auth.AuthManager
import android.annotation.SuppressLint
import android.util.Log
import app.network.api.TripApartmentApi
import auth.KeycloakAuthManager
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.local.model.TripOfferUserJoin
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.data.network.model.UserIdDto
import com.brarivia.brarivia.data.network.model.request.AddOfferRequest
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import app.trip.dao.TripOfferDao
import app.trip.dao.TripOfferUserDao
import config.FeatureConfig
import config.FeatureFlag
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import app.monitoring3.OpsMessageHandler
import app.trips.mapping.TripOfferEntityMapper

class DefaultTripSyncer(
    private val tripOfferApi: TripApartmentApi,
    private val tripOfferDao: TripOfferDao,
    private val tripOfferUserJoinDao: TripOfferUserDao,
    private val tripOfferEntityMapper: TripOfferEntityMapper,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {


    private fun fetchDefaultOffers(clientId: String, user: User): Single<List<TripOffer>> {

        // The flag is read when this method is called, not when the chain is subscribed. Whichever
        // manager is chosen, its credential check must complete before the default-contents
        // request is subscribed.
        val authCompletable = if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials()
        } else {
            authManager.checkAndUpdateCredentials()
        }

        return authCompletable
            .andThen(tripOfferApi.getDefaultTripContents(clientId))
            .map { response ->
                response.offers?.map { offerDto ->
                    TripOffer(
                        offer = offerDto.toOffer(),
                        likes = listOf(
                            TripUser(
                                id = user.id,
                                name = user.name,
                                email = user.email,
                                profilePictureUrl = user.profilePictureUrl
                            )
                        ),
                        likedByMe = true
                    )
                } ?: emptyList()
            }
    }

    @SuppressLint("CheckResult")
    private fun storeOffersToTrip(tripId: String, offers: List<TripOffer>) {
        if (offers.isEmpty()) return

        val apiCalls = offers.map { offer ->
            val offerRequest = AddOfferRequest(
                offer = AddOfferRequest.Offer(
                    offerId = offer.offer.id,
                    groupId = offer.offer.groupId
                ),
                likes = offer.likes.map { user -> UserIdDto(uuid = user.id) }
            )
            tripOfferApi.addApartment(tripId, offerRequest)
        }

        // Completable.merge subscribes all addApartment calls at once, and mergeWith runs the two
        // local writes in parallel with them, so rows may be saved before the server accepts the
        // offers. The first error ends the whole operation. For example, 3 offers each liked by
        // one user give 3 requests, 3 offer entities and 3 join rows.
        val syncOperation = Completable.merge(apiCalls)
            .mergeWith(saveOfferEntities(tripId, offers))
            .mergeWith(saveOfferUserJoins(tripId, offers))

        syncOperation.subscribeBy(
            onError = { error ->
                error.printStackTrace()
                OpsMessageHandler.handle(
                    OpsMessageBuilder()
                        .exception(Exception(error))
                        .level(RemoteLogMessage.Level.Error)
                        .errorType(RemoteLogMessage.ErrorType.DATA)
                        .build()
                )
            },
            onComplete = {
                Log.d("SyncDefaultTrips", "Success -> storeOffersToTrip")
            }
        )
    }

    private fun saveOfferEntities(tripId: String, offers: List<TripOffer>): Completable {
        // Entities are mapped right away, when the chain is built, while the DAO write is deferred
        // until subscription.
        val tripOfferEntities = offers.map { offer ->
            tripOfferEntityMapper.toEntity(offer, tripId)
        }
        return Completable.fromCallable {
            tripOfferDao.replaceTripOffers(tripId, tripOfferEntities)
        }
    }

    private fun saveOfferUserJoins(tripId: String, offers: List<TripOffer>): Completable {
        // One join row is made per offer and liking user, and offers with no likes add none.
        val joins = offers.flatMap { offer -> createOfferUserJoins(tripId, offer) }
        return tripOfferUserJoinDao.insertOfferUserJoins(joins)
    }

    private fun createOfferUserJoins(tripId: String, tripOffer: TripOffer): List<TripOfferUserJoin> {
        return tripOffer.likes.map { user ->
            TripOfferUserJoin(
                tripId = tripId,
                groupId = tripOffer.offer.groupId,
                userId = user.id
            )
        }
    }

    companion object


    fun syncDefaultTrip(clientId: String, tripId: String, user: User): Completable {
        return fetchDefaultOffers(clientId, user)
            .doOnSuccess { offers ->
                storeOffersToTrip(tripId, offers)
            }
            .ignoreElement()
    }
}

/*
 * Keeps a local database copy of a trip's offers and regions in step with a network response, and
 * exposes that copy as a stream. A fetch first runs a credential check, choosing the manager by a
 * feature flag, then calls the API and maps the response into a TripContent. Storing replaces
 * offers, then offer-user join rows, then regions, in that order. Reading combines an observed
 * offers query, with each offer's joined users attached, and an observed regions query.
 * getTripContent also starts one fetch-and-store per subscription, and its writes come back to the
 * caller through those same observed queries.
 */
package app.trips4

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import app.network.api.TripApartmentApi
import app.auth.AuthManager
import com.brarivia.brarivia.data.domain.trips.TripContent
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.domain.trips.TripRegion
import com.brarivia.brarivia.data.local.model.TripOfferEntity
import com.brarivia.brarivia.data.local.model.TripOfferUserJoin
import com.brarivia.brarivia.data.local.model.TripRegionEntity
import com.brarivia.brarivia.data.local.model.TripUserEntity
import com.brarivia.brarivia.data.network.model.response.TripContentsResponse
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import app.trip.dao.TripOfferDao
import app.trip.dao.TripOfferUserDao
import app.trip.dao.TripRegionDao
import config.FeatureConfig
import config.FeatureFlag
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import auth.KeycloakAuthManager
import app.monitoring3.OpsMessageHandler
import app.trips.mapping.TripOfferDtoMapper
import app.trips.mapping.TripOfferEntityMapper
import trip.mapping.TripRegionDtoMapper
import trip.mapping.TripRegionEntityMapper
import rx.RxConsumers
import app.trip.mapping.TripUserEntityMapper

class TripContentsService(
    private val tripOfferApi: TripApartmentApi,
    private val tripOfferDao: TripOfferDao,
    private val tripOfferUserJoinDao: TripOfferUserDao,
    private val tripRegionDao: TripRegionDao,
    private val tripOfferDtoMapper: TripOfferDtoMapper,
    private val tripOfferEntityMapper: TripOfferEntityMapper,
    private val tripRegionDtoMapper: TripRegionDtoMapper,
    private val tripRegionEntityMapper: TripRegionEntityMapper,
    private val tripUserEntityMapper: TripUserEntityMapper,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {

    /**
     * Completes only after all three store steps finish. A credential, fetch or storage error ends
     * the Completable with that error, and nothing is stored when the fetch fails.
     */
    fun refreshTripContents(tripId: String, domainId: String, userId: String, subscriberId: String? = null): Completable {
        return fetchTripContent(tripId, domainId, userId, subscriberId).flatMapCompletable { tripContent ->
            storeTripContent(tripId, tripContent)
        }
    }

    /**
     * The first database emission of each subscription starts a fetch-and-store. Storing writes
     * back into the observed tables; those later emissions do not trigger another fetch.
     */
    fun getTripContent(tripId: String, domainId: String, userId: String, subscriberId: String?): Flowable<TripContent> {
        // Emits the stored content and triggers a network refresh that writes back into the database
        return Flowable.defer {
            // The flag is created inside defer, so each subscriber gets its own. compareAndSet
            // lets only the first emission start a refresh, even if emissions arrive on different
            // threads.
            val refreshed = AtomicBoolean(false)
            loadTripContent(tripId, userId).doOnNext(RxConsumers.wrap { _: TripContent ->
            if (!refreshed.compareAndSet(false, true)) return@wrap
            // This subscription is separate from the returned Flowable, so its errors are logged
            // and reported here and never reach the caller's stream.
            fetchTripContent(tripId, domainId, userId, subscriberId)
                .flatMapCompletable { storeTripContent(tripId, it) }
                .subscribeBy(onError = { throwable ->
                    throwable.printStackTrace()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .exception(Exception(throwable))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build()
                    )
                }, onComplete = {
                    Log.d("GetTripContentsService", "Loaded trip contents")
                })
        })
        }
    }

    private fun fetchTripContent(
        tripId: String,
        domainId: String,
        userId: String,
        subscriberId: String?
    ): Single<TripContent> {
        // A lambda, so the flag is read each time fetchTripContent is called. The chosen manager's
        // check must complete before the request below is subscribed.
        val checkAndUpdateCredentials = {
            if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
                keycloakAuthManager.checkAndUpdateCredentials()
            } else {
                authManager.checkAndUpdateCredentials()
            }
        }

        // andThen subscribes to the request only after the credential check completes. A failed
        // check skips the request and fails the Single.
        return checkAndUpdateCredentials().andThen(
            tripOfferApi.getTripContents(tripId, domainId, subscriberId, subscriberId, subscriberId)
        ).map { response ->
            toTripContent(response, userId)
        }
    }

    private fun loadTripContent(tripId: String, currentUserId: String): Flowable<TripContent> {
        // Emits nothing until both queries have emitted once. After that, a change in either table
        // re-emits with the other query's latest list.
        return Flowable.combineLatest(
            getOffers(tripId, currentUserId),
            getRegions(tripId),
            { tripOffers, regions -> TripContent(tripOffers, regions) }
        )
    }

    /**
     * Each offer yields one row with a null userId plus one row per liking user, all keyed by
     * tripId and the offer's groupId.
     */
    private fun storeOfferUserJoins(tripId: String, offers: List<TripOffer>): Completable {
        return tripOfferUserJoinDao.insertOfferUserJoins(
            offers.flatMap { tripOffer ->
                buildUserJoins(tripId, tripOffer)
            }
        )
    }

    /**
     * Entities are mapped when this method is called. The DAO replace runs only when the returned
     * Completable is subscribed.
     */
    private fun storeOffers(tripId: String, offers: List<TripOffer>): Completable {
        val tripOfferEntities = offers.map {
            tripOfferEntityMapper.toEntity(it, tripId)
        }
        return Completable.fromCallable {
            tripOfferDao.replaceTripOffers(tripId, tripOfferEntities)
        }
    }

    private fun storeRegions(tripId: String, regions: List<TripRegion>): Completable {
        val regionEntities = regions.map {
            tripRegionEntityMapper.toEntity(it, tripId)
        }
        return Completable.fromCallable {
            tripRegionDao.replaceTripRegions(tripId, regionEntities)
        }
    }

    /**
     * Each step starts only after the previous one completes, so an error in storing offers skips
     * the joins and the regions.
     */
    private fun storeTripContent(tripId: String, tripContent: TripContent): Completable {
        return storeOffers(tripId, tripContent.offers)
            .andThen(storeOfferUserJoins(tripId, tripContent.offers))
            .andThen(storeRegions(tripId, tripContent.regions))
    }

    /**
     * A null apartments or regions list in the response becomes an empty list instead of failing
     * the mapping.
     */
    private fun toTripContent(response: TripContentsResponse, userId: String): TripContent {
        val apartments = response.apartments?.map {
            tripOfferDtoMapper.toTripOffer(it, userId)
        } ?: emptyList()

        val regions = response.regions?.map {
            tripRegionDtoMapper.toTripRegion(it)
        } ?: emptyList()

        return TripContent(apartments, regions)
    }

    /**
     * isLiked is true when any joined user's id equals userId. For example, users a and b with
     * userId b gives true, and no users gives false.
     */
    private fun toTripOffer(offer: TripOfferEntity, likes: List<TripUserEntity>, userId: String): TripOffer {
        val tripUsers = toTripUsers(likes)
        val isLiked = tripUsers.any { it.id == userId }
        return tripOfferEntityMapper.toTripOffer(offer, tripUsers, isLiked)
    }

    private fun toTripRegions(regionEntities: List<TripRegionEntity>) = regionEntities.map { regionEntity ->
        tripRegionEntityMapper.toTripRegion(regionEntity)
    }

    private fun toTripUsers(tripUsers: List<TripUserEntity>) = tripUsers.map { tripUser ->
        tripUserEntityMapper.fromEntity(tripUser)
    }

    private fun buildUserJoins(tripId: String, tripOffer: TripOffer): List<TripOfferUserJoin> {
        val users = ArrayList<TripOfferUserJoin>()
        // The null-user row is added for every offer, so an offer with no likes still gets one
        // row, and an offer with two likes gets three rows.
        users.add(TripOfferUserJoin(tripId = tripId, groupId = tripOffer.offer.groupId, userId = null))
        users.addAll(tripOffer.likes.map { tripUser ->
            TripOfferUserJoin(tripId = tripId, groupId = tripOffer.offer.groupId, userId = tripUser.id)
        })

        return users
    }

    private fun getOffers(tripId: String, currentUserId: String): Flowable<List<TripOffer>> {
        // Every new offers list is mapped offer by offer, reading each offer's users by groupId
        // inside the stream, and then gathered back into one list. An empty table emits an empty
        // list.
        return tripOfferDao.observeTripOffers(tripId).flatMap { offerEntities ->
            Flowable.fromIterable(offerEntities)
                .map { offerEntity ->
                    val tripLikesEntities = tripOfferUserJoinDao.getTripUsersByGroup(offerEntity.groupId)
                    toTripOffer(offerEntity, tripLikesEntities, currentUserId)
                }
                .toList()
                .toFlowable()
        }
    }

    private fun getRegions(tripId: String): Flowable<List<TripRegion>> {
        // The region list is mapped again on every emission of the observed query.
        return tripRegionDao.observeTripRegions(tripId).map { regionEntities ->
            toTripRegions(regionEntities)
        }
    }

    companion object
}

/*
 * Keeps a local store of trips and their members in step with the server and serves trips to
 * callers as streams read from that store. Reads observe the DAO and attach each trip's members
 * with a per-trip join lookup. The public getTrips variants wrap those reads so that the first
 * emission of a subscription starts one background fetch. The fetch renews credentials, loads the
 * trips, loads each trip's members, maps them to domain trips and hands the list to storeTrips,
 * which writes trips, then users, then trip-user join rows. Fetched data reaches callers only when
 * the DAO streams emit again, not directly from the fetch.
 */
package app.trips4

import android.annotation.SuppressLint
import android.util.Log

import app.network.api.TripApi

import app.auth.AuthManager

import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.local.model.TripEntity
import com.brarivia.brarivia.data.local.model.TripUserEntity
import com.brarivia.brarivia.data.local.model.TripUserJoin
import com.brarivia.brarivia.data.network.model.UserDto
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage

import config.FeatureConfig
import config.FeatureFlag
import config.UserConfig

import app.trip.dao.TripDao
import app.trip.dao.TripOfferUserDao
import app.trip.dao.TripUserDao
import app.trip.dao.TripUserJoinDao

import auth.KeycloakAuthManager

import app.trip.mapping.TripDtoMapper
import app.trip.mapping.TripEntityMapper

import app.monitoring3.OpsMessageHandler

import rxutils.doOnItem

import app.trip.mapping.TripUserDtoMapper
import app.trip.mapping.TripUserEntityMapper

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy

/**
 * All collaborators are injected. The two auth managers are alternatives chosen per fetch by a
 * feature flag, and the mappers convert between network, domain and database shapes.
 */
class TripRepository(
    private val tripsApi: TripApi,
    private val tripsDao: TripDao,
    private val tripUserDao: TripUserDao,
    private val tripOfferUserJoinDao: TripOfferUserDao,
    private val tripUserJoinDao: TripUserJoinDao,
    private val tripDtoMapper: TripDtoMapper,
    private val tripEntityMapper: TripEntityMapper,
    private val tripUserDtoMapper: TripUserDtoMapper,
    private val tripUserEntityMapper: TripUserEntityMapper,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {

    companion object

    /**
     * The subscription is not kept, so the fetch cannot be cancelled from here, and callers learn
     * of its result only through the stored data. If the members call for any trip fails, the
     * whole list errors and nothing is stored.
     */
    @SuppressLint("CheckResult")
    private fun fetchAndStoreTrips(userId: String, domainId: String) {

        // Credentials are checked and renewed before the trips request, and the flag decides
        // whether the Keycloak manager or the other manager does it.
        val singleWithToken = if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials()
        } else authManager.checkAndUpdateCredentials()

        val trips = singleWithToken.andThen(tripsApi.getTrips(userId, domainId))
            // Emit each trip of the response on its own
            .flattenAsFlowable { it }
            .flatMap { trips ->
                Flowable.just(trips).flatMap {
                    // One members request is made per trip, so a response of 3 trips makes 3
                    // calls. Because flatMap merges them, the collected list follows the order in
                    // which the calls finish.
                    tripsApi.getTripMembers(it.uuid, domainId)
                        .toFlowable()
                        .map { users ->
                            tripDtoMapper.fromDto(it, toTripUsers(users))
                        }
                }
            }.toList()


        // On error nothing is written. The error is printed and reported as an Error-level,
        // DATA-type message.
        trips.subscribeBy({ error ->
            error.printStackTrace()
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .exception(Exception(error))
                    .level(RemoteLogMessage.Level.Error)
                    .errorType(RemoteLogMessage.ErrorType.DATA)
                    .build()
            )
        }, {
            storeTrips(it)
        })
    }

    private fun getTripsFromDao(): Flowable<List<Trip>> {
        // Each time the trips source emits, every trip's members are loaded with a synchronous
        // join query inside map, on the thread the DAO stream emits on. An empty table still emits
        // an empty list, since toList completes with no items.
        return tripsDao.observeTrips()
            .flatMap { trips ->
                Flowable.fromIterable(trips)
                    .map { trip ->
                        val tripUsers = tripUserJoinDao.getTripUsers(trip.id)
                        tripEntityMapper.fromEntity(trip, toTripUsersFromEntities(tripUsers))
                    }
                    .toList()
                    .toFlowable()
            }
    }

    private fun getTripsFromDaoForGroup(userId: String, groupId: String): Flowable<List<Trip>> {
        // Works like the unfiltered read, but the source is the trips selected by this user within
        // the group, and they are mapped with fromSelectedEntity.
        return tripOfferUserJoinDao.observeSelectedTrips(userId, groupId)
            .flatMap { trips ->
                Flowable.fromIterable(trips)
                    .map { trip ->
                        val tripUsers = tripUserJoinDao.getTripUsers(trip.id)
                        tripEntityMapper.fromSelectedEntity(trip, toTripUsersFromEntities(tripUsers))
                    }
                    .toList()
                    .toFlowable()
            }
    }

    private fun storeTripEntities(trips: List<Trip>): Completable {

        val tripEntities = mutableListOf<TripEntity>()
        // Mapping to entities happens when this method is called, while the DAO write waits until
        // the Completable is subscribed.
        trips.forEach { tripEntities.add(tripEntityMapper.toEntity(it)) }

        return Completable.fromAction { tripsDao.replaceTrips(tripEntities) }
    }

    private fun buildTripUsers(trips: List<Trip>): Completable {
        val userEntities = mutableListOf<TripUserEntity>()
        // Members are collected across all trips without removing duplicates, so a user on two
        // trips is passed twice. Two trips with 3 and 2 members give 5 entities.
        trips.forEach { trip ->
            userEntities.addAll(toTripUserEntities(trip.members))
        }

        return Completable.fromAction { tripUserDao.saveTripUsers(userEntities) }
    }

    private fun storeTripUserJoins(trips: List<Trip>): Completable {
        val tripUserJoins = mutableListOf<TripUserJoin>()
        trips.forEach { trip ->
            tripUserJoins.addAll(toTripUserJoins(trip.members, trip.id))
        }

        // This step returns the DAO's own Completable, unlike the other two steps, which wrap a
        // DAO call in fromAction.
        return tripUserJoinDao.insertTripUserJoins(tripUserJoins)
    }

    @SuppressLint("CheckResult")
    private fun storeTrips(trips: List<Trip>) {
        // Writes run in order: trips, then users, then joins. andThen starts each step only after
        // the previous one completes, and an error skips the remaining steps.
        val storeTrips = {
            var completableTrips = storeTripEntities(trips)
            completableTrips = completableTrips.andThen(buildTripUsers(trips))
            completableTrips = completableTrips.andThen(storeTripUserJoins(trips))
            completableTrips
        }

        storeTrips().subscribeBy({ error ->
            error.printStackTrace()
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .exception(Exception(error))
                    .level(RemoteLogMessage.Level.Error)
                    .errorType(RemoteLogMessage.ErrorType.DATA)
                    .build()
            )
        }, {
            Log.d("GetTripsService", "Success- > storeTripEntities")
        })
    }

    private fun toTripUsers(tripUsers: List<UserDto>): List<TripUser> {
        return tripUsers.asSequence()
            .map { tripUserDtoMapper.fromDto(it) }
            .toList()
    }

    private fun toTripUsersFromEntities(tripUsers: List<TripUserEntity>): List<TripUser> {
        return tripUsers.asSequence()
            .map { tripUserEntityMapper.fromEntity(it) }
            .toList()
    }

    private fun toTripUserEntities(tripUsers: List<TripUser>): List<TripUserEntity> {
        return tripUsers.asSequence()
            .map { tripUserEntityMapper.toEntity(it) }
            .toList()
    }

    private fun toTripUserJoins(tripUsers: List<TripUser>, tripId: String): List<TripUserJoin> {
        return tripUsers.asSequence()
            .map { TripUserJoin(tripId, it.id) }
            .toList()
    }

    /**
     * Local data drives the stream; the first emission of each subscription triggers one network
     * refresh unless offline is forced, and the stored result causes a new emission.
     */
    fun getTrips(userConfig: UserConfig, domainId: String, groupId: String, forceOffline: Boolean): Flowable<List<Trip>> {
        return refreshedOnFirstItem(getTripsFromDaoForGroup(userConfig.user.id, groupId), userConfig, domainId, forceOffline)
    }

    fun getTrips(userConfig: UserConfig, domainId: String, forceOffline: Boolean): Flowable<List<Trip>> {
        return refreshedOnFirstItem(getTripsFromDao(), userConfig, domainId, forceOffline)
    }

    private fun refreshedOnFirstItem(
        storedTrips: Flowable<List<Trip>>,
        userConfig: UserConfig,
        domainId: String,
        forceOffline: Boolean
    ): Flowable<List<Trip>> = Flowable.defer {
        // Defer creates a fresh flag for each subscription, so each subscriber triggers at most
        // one fetch. Starting the flag at forceOffline means a forced-offline subscription never
        // fetches.
        var fetched = forceOffline
        storedTrips.compose(doOnItem {
            if (!fetched) {
                fetched = true
                // The fetch runs in the background. Its stored result makes storedTrips emit
                // again, and the flag stops that emission from fetching a second time.
                fetchAndStoreTrips(userConfig.user.id, domainId)
            }
        })
    }
}

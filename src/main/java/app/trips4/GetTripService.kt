/*
 * Keeps one trip available from local storage and refreshes that storage from the server. Stored
 * trip rows are combined with their member rows into a domain Trip. A network load refreshes
 * credentials, fetches the trip and then its members, and builds a Trip from both. That Trip is
 * then written as the trip row, the member rows and the join rows, in that order.
 */
package app.trips4

import app.auth.AuthManager
import config.FeatureConfig
import config.FeatureFlag
import app.network.api.TripApi
import app.rx.RxSingles
import app.trip.dao.TripDao
import app.trip.dao.TripUserDao
import app.trip.dao.TripUserJoinDao
import app.trip.mapping.TripDtoMapper
import app.trip.mapping.TripEntityMapper
import app.trip.mapping.TripUserDtoMapper
import app.trip.mapping.TripUserEntityMapper
import auth.KeycloakAuthManager
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.local.model.TripUserEntity
import com.brarivia.brarivia.data.local.model.TripUserJoin
import com.brarivia.brarivia.data.network.model.UserDto
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

class GetTripService(
    private val tripsApi: TripApi,
    private val tripsDao: TripDao,
    private val tripUserDao: TripUserDao,
    private val tripUserJoinDao: TripUserJoinDao,
    private val tripDtoMapper: TripDtoMapper,
    private val tripEntityMapper: TripEntityMapper,
    private val tripUserDtoMapper: TripUserDtoMapper,
    private val tripUserEntityMapper: TripUserEntityMapper,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {

    /**
     * Runs the three writes in sequence, with the join rows last, after the trip and user rows
     * they reference.
     */
    private fun saveToDatabase(trip: Trip) =
        storeTrip(trip)
            .andThen(saveTripUsers(trip))
            .andThen(storeTripUserJoins(trip))


    private fun storeTrip(trip: Trip) = Completable.fromCallable {
        tripsDao.saveTrip(tripEntityMapper.toEntity(trip))
    }


    private fun storeTripUserJoins(trip: Trip) =
        tripUserJoinDao.insertTripUserJoins(toTripUserJoins(trip.members, trip.id))

    private fun saveTripUsers(trip: Trip) =
        Completable.fromCallable { tripUserDao.saveTripUsers(toTripUserEntities(trip.members)) }

    private fun toTripUsersFromDto(tripUsers: List<UserDto>) =
        tripUsers.asSequence().map { tripUserDtoMapper.fromDto(it) }.toList()

    private fun toTripUsersFromEntity(tripUsers: List<TripUserEntity>) =
        tripUsers.asSequence().map { tripUserEntityMapper.fromEntity(it) }.toList()

    private fun toTripUserEntities(tripUsers: List<TripUser>) =
        tripUsers.asSequence().map { tripUserEntityMapper.toEntity(it) }.toList()

    /**
     * Makes one join per member: trip t1 with members u1 and u2 gives (t1, u1) and (t1, u2), and
     * no members gives an empty list.
     */
    private fun toTripUserJoins(tripUsers: List<TripUser>, tripId: String) =
        tripUsers.asSequence().map { user -> TripUserJoin(tripId, user.id) }.toList()

    /**
     * The credential manager is chosen from the feature flag on each call. Members are then
     * requested with the fetched DTO's uuid, not the tripId argument.
     */
    private fun getSingleTripFromNetwork(tripId: String, domainId: String) =
        (if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) keycloakAuthManager.checkAndUpdateCredentials()
        else authManager.checkAndUpdateCredentials())
            .andThen(tripsApi.getTrip(tripId, domainId))
            .flatMap { tripDto ->
                tripsApi.getTripMembers(tripDto.uuid, domainId).map { usersDto ->
                    tripDtoMapper.fromDto(tripDto, toTripUsersFromDto(usersDto))
                }
            }

    /**
     * Each value from observeTrip is combined with its members, which are read from the join DAO
     * inside the map step using the stored entity's id.
     */
    private fun getSingleTripFromDatabase(tripId: String) =
        tripsDao.observeTrip(tripId).map { tripEntity ->
            tripEntityMapper.fromEntity(
                tripEntity,
                toTripUsersFromEntity(
                    tripUserJoinDao.getTripUsers(tripEntity.id)
                )
            )
        }


    /**
     * Follows the same fetch-then-store path as the background refresh in getTrip, but returns it
     * so the caller controls when it runs and receives its errors.
     */
    internal fun refreshTrip(tripId: String, domainId: String) =
        getSingleTripFromNetwork(tripId, domainId).flatMapCompletable { saveToDatabase(it) }

    /**
     * Emits the stored trip and, unless offline, refreshes it from the network in the background.
     */
    fun getTrip(tripId: String, domainId: String, forceOffline: Boolean) =
        getSingleTripFromDatabase(tripId)
            .doOnSubscribe(RxSingles.wrapConsumer {
                // In offline mode only the stored trip is emitted and no network call is made.
                if (forceOffline) return@wrapConsumer
                // The refresh runs in its own subscription, so its errors go to
                // TripLoadErrorHandler and never reach getTrip's subscriber.
                getSingleTripFromNetwork(tripId, domainId).flatMapCompletable {
                    saveToDatabase(it)
                }.subscribeBy(onError = TripLoadErrorHandler, onComplete = TripLoadedLogger)
            })


    companion object
}

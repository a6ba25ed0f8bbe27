/*
 * Creates a trip on the server and then mirrors it locally. createTrip builds a request with a
 * fresh random UUID and the creating user as the only person, and createTripFromApi sends it after
 * a credential check. The resulting Trip is saved together with that user before it is emitted.
 * Each of the three private helpers chooses between the Keycloak manager and the other auth
 * manager by the same feature flag, so one createTrip call runs three credential checks.
 */
package app.trips4

import app.auth.AuthManager
import app.network.api.TripApi
import auth.KeycloakAuthManager
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.local.model.TripUserEntity
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.data.network.model.UserIdDto
import com.brarivia.brarivia.data.network.model.request.CreateTripRequest
import app.trip.dao.TripDao
import app.trip.dao.TripUserDao
import monitoring.model.ErrorEvent
import monitoring.model.ErrorType
import monitoring.model.Level as ErrorSeverity
import config.FeatureConfig
import config.FeatureFlag
import io.reactivex.Completable
import io.reactivex.Single
import app.trip.mapping.TripDtoMapper
import app.trip.mapping.TripEntityMapper
import app.monitoring3.Monitoring
import java.util.Date
import java.util.UUID

class TripCreator(
    private val tripsApi: TripApi,
    private val tripsDao: TripDao,
    private val tripUserDao: TripUserDao,
    private val dtoMapper: TripDtoMapper,
    private val entityMapper: TripEntityMapper,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {

    private fun createTripFromApi(
        request: CreateTripRequest
    ): Single<Trip> {
        val authCompletable = if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials()
        } else {
            authManager.checkAndUpdateCredentials()
        }

        // doOnError sits on the whole chain, so a failed credential check is reported to
        // Monitoring as well as a failed createTrip request. The error still passes on to the
        // subscriber.
        return authCompletable
            .andThen(
                tripsApi.createTrip(request)
                    .flatMap { apiDto -> Single.just(dtoMapper.fromDto(apiDto, emptyList())) }
            )
            .doOnError { throwable ->
                Monitoring.onError(
                    ErrorEvent(
                        message = "Could not create a trip from API",
                        level = ErrorSeverity.Error,
                        errorType = ErrorType.Logical,
                        stackTrace = throwable.stackTraceToString(),
                        tags = listOf("trips, auth"),
                        method = "createTripFromApi"
                    )
                )
            }
    }

    private fun saveTripLocally(trip: Trip): Completable {
        val authCompletable = if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials()
        } else {
            authManager.checkAndUpdateCredentials()
        }

        // mergeWith runs the credential check and the DAO write at the same time, so the write
        // does not wait for the check, and the result fails if either one fails.
        return authCompletable.mergeWith(
            Completable.fromCallable {
                tripsDao.saveTrip(entityMapper.toEntity(trip))
            }
        )
    }

    private fun saveTripUserLocally(user: User): Completable {
        val authCompletable = if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials()
        } else {
            authManager.checkAndUpdateCredentials()
        }

        return authCompletable
            .mergeWith(
            Completable.fromCallable {
                // Stores the creator, so the trip has a local user row for the id sent in the
                // request's persons list.
                tripUserDao.saveTripUser(
                    TripUserEntity(
                        id = user.id,
                        name = user.name,
                        email = user.email,
                        profilePictureUrl = user.profilePictureUrl
                    )
                )
            }
        )
    }

    companion object

    fun createTrip(user: User, tripName: String, fromDate: Date?, toDate: Date?, guests: Int): Single<Trip> {
        val userRequestBody = UserIdDto(uuid = user.id)
        val id = UUID.randomUUID().toString()

        val createTripRequest = CreateTripRequest(
            uuid = id,
            name = tripName,
            fromDate = fromDate,
            toDate = toDate,
            guests = guests,
            persons = listOf(userRequestBody)
        )

        // The trip and user writes run in parallel. andThen emits the server's Trip only after
        // both complete, and if either fails the Single fails even though the trip already exists
        // on the server.
        return createTripFromApi(createTripRequest)
            .flatMap { trip ->
                saveTripLocally(trip)
                    .mergeWith(saveTripUserLocally(user))
                    .andThen(Single.just(trip))
                }
    }
}

/*
 * Loads a shared trip by its share id and merges it with that trip's members into a domain Trip.
 * Credentials are refreshed first, by one of two auth managers picked by a feature flag. The
 * members request runs second because it needs the fetched trip's uuid.
 */
package app.trips4

import app.auth.AuthManager
import com.brarivia.brarivia.data.domain.trips.Trip
import config.FeatureConfig
import config.FeatureFlag
import auth.KeycloakAuthManager
import app.trip.mapping.TripDtoMapper
import app.trip.mapping.TripUserDtoMapper
import app.network.api.TripApi
import io.reactivex.Single

class SharedTripRepository(
    private val tripsApi: TripApi,
    private val tripDtoMapper: TripDtoMapper,
    private val tripUserDtoMapper: TripUserDtoMapper,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig,
) {

    /**
     * shareId is used only to fetch the trip, and domainId only to fetch its members.
     */
    fun getSharedTrip(
        shareId: String,
        domainId: String,
    ): Single<Trip> {
        return if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            // andThen subscribes to the share request only after the credential check completes,
            // so a failed check ends the chain before either API call.
            keycloakAuthManager.checkAndUpdateCredentials()
                .andThen(tripsApi.getSharedTrip(shareId))
                .flatMap { trip ->
                    tripsApi.getTripMembers(tripId = trip.uuid, domainId = domainId).map { members ->
                        tripDtoMapper.fromDto(from = trip, members = members.map { userDto ->
                            tripUserDtoMapper.fromDto(userDto)
                        })
                    }
                }

        } else {
            // Same chain as the flagged branch; only the credential manager differs.
            authManager.checkAndUpdateCredentials()
                .andThen(tripsApi.getSharedTrip(shareId))
                .flatMap { trip ->
                    tripsApi.getTripMembers(tripId = trip.uuid, domainId = domainId).map { members ->
                        tripDtoMapper.fromDto(from = trip, members = members.map { userDto ->
                            tripUserDtoMapper.fromDto(userDto)
                        })
                    }
                }
        }
    }
}

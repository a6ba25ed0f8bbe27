/*
 * Adds a user to a trip on the server, then stores a fresh copy of that trip locally. Credentials
 * are refreshed first, using the manager chosen by the feature flag, before the add-member request
 * is sent.
 */
package app.trips4

import app.auth.AuthManager
import config.FeatureConfig
import config.FeatureFlag
import app.network.api.TripApi
import auth.KeycloakAuthManager
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.network.model.UserIdDto

class JoinTripService(
    private val tripApi: TripApi,
    private val getTripService: GetTripService,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {

    fun joinTrip(trip: Trip, userId: String, domainId: String) =
        (if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) keycloakAuthManager.checkAndUpdateCredentials()
        else authManager.checkAndUpdateCredentials())
            .andThen(tripApi.addTripMember(trip.id, UserIdDto(userId), domainId))
            .flatMapCompletable {
                // The add-member response value is ignored, and only its success starts the
                // refresh.
                getTripService.refreshTrip(trip.id, domainId)
            }
}

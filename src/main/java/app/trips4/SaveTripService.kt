package app.trips4

import app.auth.AuthManager
import config.FeatureConfig
import config.FeatureFlag
import app.network.api.TripApi
import app.trip.dao.TripDao
import app.trip.mapping.TripEntityMapper
import auth.KeycloakAuthManager
import com.brarivia.brarivia.data.domain.trips.Trip
import io.reactivex.Completable

class SaveTripService(
    private val tripsApi: TripApi,
    private val tripsDao: TripDao,
    private val entityMapper: TripEntityMapper,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {

    private fun deleteTripFromDatabase(trip: Trip) = Completable.fromAction { tripsDao.deleteTripsByIds(listOf(trip.id)) }


    /**
     * Despite its name, this removes personId from the trip on the server, then removes the stored
     * trip.
     */
    fun saveTrip(trip: Trip, personId: String, domainId: String, forceOffline: Boolean): Completable {

        // Offline only the local removal runs; the server membership is left unchanged.
        if (forceOffline) {
            return deleteTripFromDatabase(trip)
        }

        return (if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) keycloakAuthManager.checkAndUpdateCredentials()
        else authManager.checkAndUpdateCredentials())
            .andThen(tripsApi.removeTripMember(trip.id, personId, domainId))
            .andThen(deleteTripFromDatabase(trip))
    }

}

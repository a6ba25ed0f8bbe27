/*
 * Updates a trip on the server and saves the same Trip locally. updateTrip turns the trip's
 * editable fields into an UpdateTripRequest and combines the credential-checked API call with the
 * database write.
 */
package app.trips4

import app.auth.AuthManager
import app.network.api.TripApi
import auth.KeycloakAuthManager
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.network.model.request.UpdateTripRequest
import app.trip.dao.TripDao
import config.FeatureConfig
import config.FeatureFlag
import io.reactivex.Completable
import app.trip.mapping.TripEntityMapper

class TripUpdater(
    private val tripsApi: TripApi,
    private val tripsDao: TripDao,
    private val entityMapper: TripEntityMapper,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {


    private fun updateTripFromApi(tripId: String, updateTripRequest: UpdateTripRequest, domainId: String): Completable {
        val authCompletable = if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials()
        } else {
            authManager.checkAndUpdateCredentials()
        }

        // The update call is chained after the credential check, so it runs once credentials are
        // up to date.
        return authCompletable.andThen(
            tripsApi.updateTrip(tripId, updateTripRequest, domainId)
        )
    }

    private fun updateTripInDatabase(trip: Trip): Completable {
        return Completable.fromCallable {
            tripsDao.saveTrip(entityMapper.toEntity(trip))
        }
    }

    companion object

    fun updateTrip(trip: Trip, domainId: String): Completable {
        // The request leaves out the trip id, which is passed separately along with domainId.
        val tripUpdate = UpdateTripRequest(
            name = trip.name,
            fromDate = trip.fromDate,
            toDate = trip.toDate,
            guests = trip.guests,
            imageUrl = trip.imageUrl
        )

        // mergeWith starts the local save in parallel with the credential check and the server
        // update. The database can therefore hold the new values even when the server call fails,
        // and that failure still fails the returned Completable.
        return updateTripFromApi(trip.id, tripUpdate, domainId)
            .mergeWith(updateTripInDatabase(trip))
    }
}

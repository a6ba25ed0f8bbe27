/*
 * updateTripOffer calls removeApartment with the trip id, the offer's group id and domainId, then
 * deletes the entity mapped from the offer for that trip; credentials come first, from the manager
 * IAM_WITH_KEYCLOAK selects.
 */
package app.trips4

import app.auth.AuthManager
import app.network.api.TripApartmentApi
import auth.KeycloakAuthManager
import com.brarivia.brarivia.data.domain.trips.TripOffer
import app.trip.dao.TripOfferDao
import config.FeatureConfig
import config.FeatureFlag
import io.reactivex.Completable
import app.trips.mapping.TripOfferEntityMapper

/**
 * Removes an offer from a trip on the server, then from the local store (its like rows go with it).
 */
class TripOfferSyncService(
    private val tripOfferApi: TripApartmentApi,
    private val tripOfferDao: TripOfferDao,
    private val tripOfferEntityMapper: TripOfferEntityMapper,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {

    fun updateTripOffer(tripId: String, tripOffer: TripOffer, domainId: String): Completable {
        val authCompletable = if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials()
        } else {
            authManager.checkAndUpdateCredentials()
        }
        // Sequential: the server call waits for credentials and the local delete waits for the
        // server, so a failure at any step leaves the local offer in place.
        return authCompletable
            .andThen(tripOfferApi.removeApartment(tripId, tripOffer.offer.groupId, domainId))
            .andThen(tripOfferDao.deleteTripOfferAsync(tripOfferEntityMapper.toEntity(tripOffer, tripId)))
    }
}

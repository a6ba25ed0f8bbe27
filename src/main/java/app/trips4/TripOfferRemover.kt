/*
 * Removes one user's like from an offer in a trip, first on the server and then in the local
 * tables, as one sequential Completable that starts after a credential check.
 */
package app.trips4

import app.auth.AuthManager
import app.network.api.TripApartmentApi
import auth.KeycloakAuthManager
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.local.model.TripOfferUserJoin
import app.trip.dao.TripOfferDao
import app.trip.dao.TripOfferUserDao
import config.FeatureConfig
import config.FeatureFlag
import io.reactivex.Completable
import app.trips.mapping.TripOfferEntityMapper

class TripOfferRemover(
    private val tripOfferApi: TripApartmentApi,
    private val tripOfferDao: TripOfferDao,
    private val tripOfferUserJoinDao: TripOfferUserDao,
    private val tripOfferEntityMapper: TripOfferEntityMapper,
    private val authManager: AuthManager,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) {

    fun removeUserFromOffer(tripId: String, tripOffer: TripOffer, userId: String): Completable {

        // The offer's groupId, not its id, identifies the offer both in the unlike call and in the
        // join row to delete.
        val groupId = tripOffer.offer.groupId

        val authCompletable = if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials()
        } else {
            authManager.checkAndUpdateCredentials()
        }
        // andThen runs the parts in order, so the unlike call waits for the credential
        // check, and the local writes wait for the server.
        return authCompletable
            .andThen(tripOfferApi.unlikeApartment(tripId, groupId, userId))
            .andThen(tripOfferUserJoinDao.deleteOfferUserJoin(TripOfferUserJoin(tripId = tripId, groupId = groupId, userId = userId)))
            .andThen(tripOfferDao.updateTripOfferAsync(tripOfferEntityMapper.toEntity(tripOffer, tripId)))
    }
}

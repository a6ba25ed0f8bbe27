/*
 * Gives callers one entry point for trip-offer work by forwarding each public call to one of five
 * helper services. It builds those helpers lazily from the single set of API client, DAOs,
 * mappers, auth managers and feature config passed to its constructor. The facade keeps no state
 * of its own. Trip content comes back as a Flowable, and every other result is whatever the chosen
 * helper returns.
 */
package booking2

import app.auth.AuthManager
import app.network.api.TripApartmentApi
import app.trip.dao.TripOfferDao
import app.trip.dao.TripOfferUserDao
import app.trip.dao.TripRegionDao
import app.trips4.TripOfferRemover
import app.trips4.TripOfferService
import app.trips4.TripOfferSyncService
import auth.KeycloakAuthManager
import com.brarivia.brarivia.data.domain.trips.TripContent
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.model.search.Offer
import config.FeatureConfig
import app.trips.mapping.TripOfferDtoMapper
import app.trips.mapping.TripOfferEntityMapper
import io.reactivex.Flowable
import trip.mapping.TripRegionDtoMapper
import trip.mapping.TripRegionEntityMapper
import app.trip.mapping.TripUserEntityMapper

class TripOfferFacade(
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
        private val featureConfig: FeatureConfig) {

    /**
     * Built on first access and reused afterwards. Kotlin's default lazy mode is synchronized, so
     * concurrent first calls still create only one instance. This is the only helper that receives
     * the region DAO and the region and user mappers.
     */
    private val tripContentService by lazy {
        app.trips4.TripContentsService(
                tripOfferApi = tripOfferApi,
                tripOfferDao = tripOfferDao,
                tripOfferUserJoinDao = tripOfferUserJoinDao,
                tripRegionDao = tripRegionDao,
                tripOfferDtoMapper = tripOfferDtoMapper,
                tripOfferEntityMapper = tripOfferEntityMapper,
                tripRegionDtoMapper = tripRegionDtoMapper,
                tripRegionEntityMapper = tripRegionEntityMapper,
                tripUserEntityMapper = tripUserEntityMapper,
                authManager = authManager,
                keycloakAuthManager = keycloakAuthManager,
                featureConfig = featureConfig
        )
    }

    /**
     * Serves both addOfferToTrip and saveTripOffer, so those two calls share one instance.
     */
    private val tripOfferService by lazy {
        TripOfferService(
                tripOfferApi,
                tripOfferDao,
                tripOfferUserJoinDao,
                tripOfferEntityMapper,
                authManager, keycloakAuthManager, featureConfig)
    }

    /**
     * Held under the name tripOfferUpdateService but built as a TripOfferRemover. Only
     * updateTripOfferForUser uses it.
     */
    private val tripOfferUpdateService by lazy {
        TripOfferRemover(tripOfferApi = tripOfferApi, tripOfferDao = tripOfferDao, tripOfferUserJoinDao = tripOfferUserJoinDao, tripOfferEntityMapper = tripOfferEntityMapper, authManager = authManager, keycloakAuthManager = keycloakAuthManager, featureConfig = featureConfig
        )
    }

    /**
     * Unlike the other four helpers, this one gets neither the user-join DAO nor any region
     * dependency.
     */
    private val tripOfferSyncService by lazy {
        TripOfferSyncService(tripOfferApi, tripOfferDao, tripOfferEntityMapper, authManager, keycloakAuthManager, featureConfig)
    }

    private val tripUserService by lazy {
        app.trips4.DefaultTripSyncer(
                tripOfferApi = tripOfferApi,
                tripOfferDao = tripOfferDao,
                tripOfferUserJoinDao = tripOfferUserJoinDao,
                tripOfferEntityMapper = tripOfferEntityMapper,
                authManager = authManager,
                keycloakAuthManager = keycloakAuthManager,
                featureConfig = featureConfig
        )
    }

    fun addOfferToTrip(tripId: String, offer: Offer, userId: String) = tripOfferService.addOfferToTrip(tripId, offer, userId)

    /**
     * Returns the helper's stream unchanged. A null subscriberId is forwarded as is.
     */
    fun getTripContent(tripId: String, domainId: String, userId: String, subscriberId: String?): Flowable<TripContent> =
            tripContentService.getTripContent(tripId, domainId, userId, subscriberId)

    fun saveTripOffer(tripId: String, tripOffer: TripOffer, userId: String) = tripOfferService.saveTripOffer(tripId, tripOffer, userId)

    /**
     * Forwards to refreshTripContents on the same helper that serves getTripContent. It takes no
     * offer argument, only the trip, domain and user ids.
     */
    fun removeTripOffer(tripId: String, domainId: String, userId: String) = tripContentService.refreshTripContents(tripId, domainId, userId)

    /**
     * Routed to the sync helper, which gets a domain id here rather than a user id.
     */
    fun updateTripOffer(tripId: String, tripOffer: TripOffer, domainId: String) = tripOfferSyncService.updateTripOffer(tripId, tripOffer, domainId)

    /**
     * Forwards to syncDefaultTrip on the DefaultTripSyncer helper, passing the client id first and
     * the user last.
     */
    fun addUserToTrip(clientId: String, tripId: String, user: User) = tripUserService.syncDefaultTrip(clientId, tripId, user)

    /**
     * Forwards to removeUserFromOffer on the TripOfferRemover helper, passing the trip offer and
     * the user id through unchanged.
     */
    fun updateTripOfferForUser(tripId: String, tripOffer: TripOffer, userId: String) = tripOfferUpdateService.removeUserFromOffer(tripId, tripOffer, userId)
}

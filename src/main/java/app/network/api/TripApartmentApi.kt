/*
 * Declares Retrofit calls for the apartments saved in a trip and for a trip's contents. Add,
 * remove, like and unlike return Completable, so callers learn only success or failure; the two
 * content reads return Single responses. Apartments are addressed by groupId, and liking also puts
 * the offerId in the path.
 */
package app.network.api

import com.brarivia.brarivia.data.network.model.UserIdDto
import com.brarivia.brarivia.data.network.model.request.AddOfferRequest
import com.brarivia.brarivia.data.network.model.response.DefaultTripContentsResponse
import com.brarivia.brarivia.data.network.model.response.TripContentsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TripApartmentApi {
    @POST("old/rest/public/social/v1/trips/{tripId}/apartments")
    fun addApartment(
        @Path("tripId") tripId: String,
        @Body addOfferRequest: AddOfferRequest
    ): Completable

    @DELETE("old/rest/public/social/v1/trips/{tripId}/apartments/{groupId}")
    fun removeApartment(
        @Path("tripId") tripId: String,
        @Path("groupId") groupId: String,
        @Query("domainId") domainId: String
    ): Completable

    /**
     * The liking user travels in the body, whereas unlikeApartment puts the user in the path and
     * takes no offer id.
     */
    @POST("old/rest/public/social/v1/trips/{tripId}/apartments/{groupId}/likes/{offerId}/simples")
    fun likeApartment(
        @Path("tripId") tripId: String,
        @Path("groupId") groupId: String,
        @Path("offerId") offerId: String,
        @Body request: UserIdDto
    ): Completable

    @DELETE("old/rest/public/social/v1/trips/{tripId}/apartments/{groupId}/likes/{userId}")
    fun unlikeApartment(
        @Path("tripId") tripId: String,
        @Path("groupId") groupId: String,
        @Path("userId") userId: String
    ): Completable

    /**
     * Retrofit omits a query parameter whose value is null, so the three nullable arguments narrow
     * the request only when given; searchId is sent under the name searchUuid.
     */
    @GET("old/rest/v6/social/trips/{tripId}/contents")
    fun getTripContents(
        @Path("tripId") tripId: String,
        @Query("domainId") domainId: String,
        @Query("topicId") topicId: String?,
        @Query("searchUuid") searchId: String?,
        @Query("subscriberId") subscriberId: String?
    ): Single<TripContentsResponse>

    /**
     * Uses the v6 client path, with the _default segment standing where a trip id would be, and
     * sends no domainId.
     */
    @GET("old/rest/v6/social/clients/{clientUuid}/trips/_default/")
    fun getDefaultTripContents(@Path("clientUuid") clientUuid: String): Single<DefaultTripContentsResponse>
}

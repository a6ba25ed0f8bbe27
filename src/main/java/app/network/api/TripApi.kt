/*
 * Declares Retrofit calls for trips and their members: listing a person's trips, reading one trip
 * by id or by share id, creating and patching trips, and listing, adding and removing members.
 * Reads and creation return Single values parsed into DTOs, while updates and member removal
 * return Completable. Most calls carry a domainId query, but getSharedTrip and createTrip do not.
 */
package app.network.api

import com.brarivia.brarivia.data.network.model.TripDto
import com.brarivia.brarivia.data.network.model.UserDto
import com.brarivia.brarivia.data.network.model.UserIdDto
import com.brarivia.brarivia.data.network.model.request.CreateTripRequest
import com.brarivia.brarivia.data.network.model.request.UpdateTripRequest
import com.brarivia.brarivia.data.network.model.response.TripJoinedResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TripApi {
    /**
     * The userId argument is sent as the personUuid query parameter.
     */
    @GET("old/rest/public/social/v1/trips")
    fun getTrips(@Query("personUuid") userId: String, @Query("domainId") domainId: String): Single<List<TripDto>>

    @GET("old/rest/public/social/v1/trips/{tripId}")
    fun getTrip(@Path("tripId") tripId: String, @Query("domainId") domainId: String): Single<TripDto>

    @GET("old/rest/public/social/v1/trips/share/{shareId}")
    fun getSharedTrip(@Path("shareId") shareId: String): Single<TripDto>

    @POST("old/rest/public/social/v1/trips")
    fun createTrip(@Body request: CreateTripRequest): Single<TripDto>

    /**
     * The caller gets no updated trip back, so it has to re-read the trip with getTrip to see the
     * result.
     */
    @PATCH("old/rest/public/social/v1/trips/{tripId}")
    fun updateTrip(
        @Path("tripId") tripId: String,
        @Body request: UpdateTripRequest,
        @Query("domainId") domainId: String
    ): Completable

    @GET("old/rest/public/social/v1/trips/{tripId}/persons")
    fun getTripMembers(@Path("tripId") tripId: String, @Query("domainId") domainId: String): Single<List<UserDto>>

    /**
     * Adding a member posts the user id and returns a TripJoinedResponse rather than the trip or
     * its member list.
     */
    @POST("old/rest/public/social/v1/trips/{tripId}/persons")
    fun addTripMember(
        @Path("tripId") tripId: String,
        @Body request: UserIdDto,
        @Query("domainId") domainId: String
    ): Single<TripJoinedResponse>

    @DELETE("old/rest/public/social/v1/trips/{tripId}/persons/{userId}")
    fun removeTripMember(
        @Path("tripId") tripId: String,
        @Path("userId") userId: String,
        @Query("domainId") domainId: String
    ): Completable
}

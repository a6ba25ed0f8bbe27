/*
 * Declares the offer detail calls. Suspend methods return Response, so HTTP errors come back as
 * values. The RxJava methods signal errors on the Single instead.
 */
package api

import com.brarivia.brarivia.data.model.detail.MultiUnitOfferDto
import com.brarivia.brarivia.data.model.detail.OfferDescriptionDto
import com.brarivia.brarivia.data.model.detail.OfferTagsDto
import com.brarivia.brarivia.data.model.review.Review
import com.brarivia.brarivia.data.model.review.ReviewResponse
import com.brarivia.brarivia.model.Availability
import com.brarivia.brarivia.model.AvailabilityCalendar
import com.brarivia.brarivia.model.AvailabilityRequest
import com.brarivia.brarivia.model.BookRequest
import com.brarivia.brarivia.model.BookingDetails
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.poi.Poi
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OfferApi {

    /**
     * The translateTo parameter asks the server for the description in that language.
     */
    @GET("search/v1/offers/{offerId}/description")
    suspend fun getOfferDescription(
        @Path("offerId") offerId: String,
        @Query("translateTo") translateTo: String
    ): Response<OfferDescriptionDto>

    /**
     * Null checkIn or checkOut are left out of the query by Retrofit rather than sent empty.
     */
    @GET("old/rest/v6/search/offers/{offerId}/tags")
    suspend fun getOfferTags(
        @Path("offerId") offerId: String,
        @Query("checkin") checkIn: String?,
        @Query("checkout") checkOut: String?
    ): Response<OfferTagsDto>

    /**
     * Posts a BookRequest for the offer and receives the BookingDetails computed for it.
     */
    @POST("old/rest/v6/search/offers/{offerId}/prices")
    fun getBookingDetails(@Path("offerId") offerId: String, @Body bookRequest: BookRequest): Single<BookingDetails>

    /**
     * Takes only the offer id. checkAvailability instead posts an AvailabilityRequest body to a
     * path without an id.
     */
    @GET("search/v1/offers/{offerId}/availability")
    fun getAvailabilityCalendar(@Path("offerId") offerId: String): Single<AvailabilityCalendar>

    @POST("old/rest/apartment/availability")
    fun checkAvailability(@Body availabilityRequest: AvailabilityRequest): Single<Availability>

    /**
     * The result maps a string key to its list of points of interest.
     */
    @GET("search/v1/offers/{offerId}/pois")
    fun getPois(@Path("offerId") offerId: String): Single<Map<String, List<Poi>>>

    /**
     * Both ids go into the path, and locale is sent under the query name translateTo.
     */
    @GET("search/v1/offers/{offerId}/reviews/{reviewId}")
    fun getReview(@Path("offerId") offerId: String, @Path("reviewId") reviewId: String, @Query("translateTo") locale: String): Single<Review>

    /**
     * Every filter is nullable, and null values are omitted from the query. Calling with only an
     * offer id and all nulls therefore requests the offer with no stay parameters.
     */
    @GET("old/rest/v6/search/offers/{offerId}")
    fun getOffer(@Path("offerId") offerId: String,
                 @Query("checkin") checkin: String?,
                 @Query("checkout") checkout: String?,
                 @Query("adults") adults: Int?,
                 @Query("children") children: Int?
    ): Single<Offer>

    /**
     * Paging is explicit: pageIndex and pageSize are non-null, so both are always sent.
     */
    @GET("search/v1/offers/{offerId}/reviews")
    fun getReviews(@Path("offerId") offerId: String, @Query("sort") sort: String, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): Single<ReviewResponse>

    /**
     * isNewStructure defaults to true, so calls that omit it send isNewStructure=true. Null dates
     * or guest counts are dropped from the query.
     */
    @GET("old/rest/v6/search/offers/{offerId}/multiunit")
    fun getMultiUnitOfferDetails(
        @Path("offerId") offerId: String,
        @Query("checkin") checkin: String?,
        @Query("checkout") checkout: String?,
        @Query("adults") adults: Int?,
        @Query("children") children: Int?,
        @Query("isNewStructure") isNewStructure: Boolean = true
    ): Single<List<MultiUnitOfferDto>>
}

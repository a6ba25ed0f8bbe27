/*
 * Declares the booking calls. Only getBookings and updateBooking carry an Authorization header;
 * the rest are addressed by booking uuid or code alone.
 */
package api

import com.brarivia.brarivia.data.model.booking.BookingCancellationConditionDto
import com.brarivia.brarivia.data.model.booking.BookingDto
import com.brarivia.brarivia.data.model.booking.BookingPaymentStatusDto
import com.brarivia.brarivia.data.model.booking.BookingReviewDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {

    /**
     * Requires the caller to pass the full header value; nothing is added to it here.
     */
    @GET("old/rest/v6/user/bookings")
    fun getBookings(@Header("Authorization") authHeader: String): Single<List<BookingDto>>

    @GET("old/rest/v6/checkout/bookings/{uuid}/cancellation-conditions")
    fun getCancellationConditions(@Path("uuid") uuid: String): Single<BookingCancellationConditionDto>

    /**
     * Shares its path with findBooking and differs only in the query: a uuid here, lastName plus
     * code there.
     */
    @GET("old/rest/v6/checkout/bookings")
    fun getBooking(@Query("uuid") uuid: String): Single<BookingDto>

    /**
     * Hits the same path as getBookingReviews. Returning Response lets callers read an error
     * status without an exception, while the Single variant signals it as an error.
     */
    @GET("old/rest/v6/checkout/bookings/{uuid}/reviews")
    suspend fun fetchBookingReviews(@Path("uuid") uuid: String): Response<BookingReviewDto>

    /**
     * Sends a PUT with no body, and the Completable reports only success or failure.
     */
    @PUT("old/rest/v6/user/bookings/{uuid}")
    fun updateBooking(@Header("Authorization") authHeader: String, @Path("uuid") uuid: String): Completable

    @GET("old/rest/v6/checkout/bookings/{uuid}/payments")
    fun getBookingPaymentStatus(@Path("uuid") uuid: String): Single<BookingPaymentStatusDto>

    @GET("old/rest/v6/checkout/bookings/{uuid}/reviews")
    fun getBookingReviews(@Path("uuid") uuid: String): Single<BookingReviewDto>

    @GET("old/rest/v6/checkout/bookings")
    fun findBooking(@Query("lastName") lastName: String, @Query("code") bookingCode: String): Single<BookingDto>
}

/*
 * Requests a travel time between two places as one RxJava call.
 */
package api

import com.brarivia.brarivia.model.TravelTime
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface DirectionsApi {

    /**
     * The api key travels in the x-api-key header rather than the query string, next to origin,
     * destination, mode and language.
     */
    @GET("rest/directions")
    fun getTravelTime(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: String,
        @Query("language") language: String,
        @Header("x-api-key") apiKey: String
    ): Single<TravelTime>
}

/*
 * Posts attribution data to the conversion endpoint as an RxJava call.
 */
package api

import com.brarivia.brarivia.data.model.conversion.GoogleAttributionRequest
import com.brarivia.brarivia.data.model.conversion.GoogleAttributionResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface GoogleConversionApi {

    /**
     * The key is sent as a query parameter. The decoded GoogleAttributionResponse, or an error,
     * arrives on the Single.
     */
    @POST("rest/conversion/v1/android")
    fun submitGoogleAttribution(
        @Query("key") key: String,
        @Body request: GoogleAttributionRequest
    ): Single<GoogleAttributionResponse>
}

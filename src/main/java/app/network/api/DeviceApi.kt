/*
 * Declares a Retrofit PUT that registers an Android device token for a user, with device details
 * in the body and the domain as a query parameter; the Completable reports only success or
 * failure.
 */
package app.network.api

import com.brarivia.brarivia.data.network.model.DeviceDto
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DeviceApi {
    @PUT("old/rest/public/social/v1/persons/{userId}/devices/android/{deviceToken}")
    fun registerDevice(
        @Path("userId") userId: String,
        @Path("deviceToken") deviceToken: String,
        @Body deviceDto: DeviceDto,
        @Query("domainId") domainId: String
    ): Completable
}

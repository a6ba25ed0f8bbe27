/*
 * Declares OpenID Connect logout and userinfo calls as suspend functions, with the realm name
 * substituted into each path.
 */
package api

import com.brarivia.brarivia.data.model.login.UserInfo
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    /**
     * Sends the client credentials and refresh token as form fields. Returning Response means an
     * error status does not throw, so the caller must check it.
     */
    @FormUrlEncoded
    @POST("realms/{realm}/protocol/openid-connect/logout")
    suspend fun logout(
        @Path("realm") realm: String,
        @Header("Authorization") authHeader: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String
    ): Response<ResponseBody>

    /**
     * Returns the body directly, so a non-2xx status throws from the suspend call.
     */
    @GET("realms/{realm}/protocol/openid-connect/userinfo")
    suspend fun getUserInfo(
        @Path("realm") realm: String,
        @Header("Authorization") authHeader: String
    ): UserInfo
}

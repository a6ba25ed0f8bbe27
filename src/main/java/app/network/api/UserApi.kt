/*
 * Declares Retrofit calls for a user's profile: read, create, patch, merge and delete. mergeUser
 * and mergeUserAsync post to the same endpoint. The first returns an RxJava Single of the raw
 * body. The second is a suspend function that returns the full Response, so a non-2xx status comes
 * back as a value to check rather than as a thrown error. deleteUser returns a Response the same
 * way, and neither it nor either merge call takes a user id argument.
 */
package app.network.api

import com.brarivia.brarivia.data.network.model.UserDto
import com.brarivia.brarivia.data.network.model.request.UpdateUserRequest
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    @GET("old/rest/public/social/v1/persons/{userId}")
    fun getUser(@Path("userId") userId: String): Single<UserDto>

    @POST("old/rest/public/social/v1/persons")
    fun createUser(@Body request: UserDto): Single<UserDto>

    @PATCH("old/rest/public/social/v1/persons/{userId}")
    fun updateUser(
        @Path("userId") userId: String,
        @Body request: UpdateUserRequest,
        @Query("domainId") domainId: String
    ): Completable

    @POST("old/rest/public/social/v1/holiduUser/merge/user")
    fun mergeUser(): Single<ResponseBody>

    @POST("old/rest/public/social/v1/holiduUser/merge/user")
    suspend fun mergeUserAsync(): Response<ResponseBody>

    @DELETE("old/rest/public/social/v1/holiduUser")
    suspend fun deleteUser(): Response<ResponseBody>
}

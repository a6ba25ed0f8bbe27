/*
 * Declares the account endpoints as Retrofit calls. Every method sends the same three query
 * parameters, client_id, hostName and locale, beside a request body. Each returns an RxJava type
 * that makes no request until it is subscribed.
 */
package api

import com.brarivia.brarivia.data.model.login.PasswordResponse
import com.brarivia.brarivia.data.model.login.RecoverPasswordRequest
import com.brarivia.brarivia.data.model.login.RegistrationRequest
import com.brarivia.brarivia.data.model.login.RegistrationResponse
import com.brarivia.brarivia.data.model.login.ResetPasswordRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountApi {

    /**
     * Emits the decoded PasswordResponse on success. A non-2xx status reaches the subscriber as an
     * error on the Single, not as a value.
     */
    @POST("passwords/reset")
    fun resetPassword(
            @Query("client_id") client_id: String,
            @Query("hostName") hostName: String,
            @Query("locale") locale: String,
            @Body resetPasswordRequest: ResetPasswordRequest
    ): Single<PasswordResponse>

    /**
     * Returns Completable, so any response body is dropped and the caller learns only success or
     * failure.
     */
    @POST("tokens/passwords/send")
    fun sendPasswordRecovery(@Query("client_id") client_id: String,
                             @Query("hostName") hostName: String,
                             @Query("locale") locale: String,
                             @Body recoverPasswordRequest: RecoverPasswordRequest): Completable

    /**
     * Like resetPassword, an HTTP error status surfaces as an error on the Single.
     */
    @POST("registration")
    fun register(@Query("client_id") client_id: String,
                 @Query("hostName") hostName: String,
                 @Query("locale") locale: String,
                 @Body registrationRequest: RegistrationRequest
    ): Single<RegistrationResponse>
}

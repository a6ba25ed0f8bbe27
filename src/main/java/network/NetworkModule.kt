/*
 * Builds the OkHttp interceptors the client uses, each on first access, from the app info,
 * instance, user and locale settings given to the constructor. Each interceptor reads its settings
 * at request time, not at creation, so a changed user, domain or language applies to the next
 * request. Some interceptors alter the outgoing request by adding headers or query parameters,
 * while others inspect the response, failing a 204 or reporting unsuccessful codes. Their run
 * order is set wherever they are added to a client.
 */
package network

import com.brarivia.brarivia.data.exception.Http204NoContentException
import com.brarivia.brarivia.login.LoginErrorInterceptor
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.squareup.moshi.Moshi
import config.Config
import config.DomainManager
import config.InstanceConfig
import config.LanguageManager
import config.UserConfig
import app.monitoring3.OpsMessageHandler
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class NetworkModule(
    private val appInfo: AppInfo,
    private val instanceConfig: InstanceConfig,
    private val userConfig: UserConfig,
    private val moshi: Moshi,
    domainManager: DomainManager,
    languageManager: LanguageManager,
    currencyManager: Config,
) {

    companion object {
        const val MAX_CONCURRENT_CALLS = 8
    }

    val noContentInterceptor: Interceptor by lazy {
        object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request: Request = chain.request()
                val response: Response = chain.proceed(request)
                // Any 204 becomes a thrown Http204NoContentException, so the caller sees a failure
                // instead of an empty body.
                if (response.code == 204) {
                    throw Http204NoContentException()
                }
                return response
            }
        }
    }

    val opsLogInterceptor: Interceptor by lazy {
        object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request: Request = chain.request()
                val response = chain.proceed(request)

                // isSuccessful is false for codes outside 200..299, so a 404 or 500 is reported
                // along with the URL, and the response is still returned unchanged.
                if (!response.isSuccessful)
                    OpsMessageHandler.handle(
                        OpsMessageBuilder().errorCode(response.code).errorType(RemoteLogMessage.ErrorType.NETWORK).message(request.url.toString()).build(),
                    )
                return response
            }
        }
    }

    val sessionManager: LoginErrorInterceptor by lazy { LoginErrorInterceptor(moshi) }

    val deviceInterceptor: Interceptor by lazy {
        object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()

                // header replaces any existing value, so each of these two names ends up with
                // exactly one value.
                val request: Request =
                    original.newBuilder()
                        .header("User-Agent", appInfo.userAgent)
                        .header("uuid", instanceConfig.instance().id)

                        .build()
                return chain.proceed(request)
            }
        }
    }

    val authInterceptor: Interceptor by lazy {
        object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()

                val userRequestBuilder =
                    original.newBuilder()
                        .header("User-Agent", appInfo.userAgent)

                val user = userConfig.currentUser()
                val device = user.device

                // addHeader appends rather than replaces, and a null device or token yields the
                // value android-null through string concatenation.
                userRequestBuilder.addHeader("devicePlatformTokenHeader", "android-" + device?.token)

                // IAM users send a bearer token and a personUuid that falls back from tripUserId
                // to id, while other users send their secret and id instead.
                if (user.isIAMUser) {
                    userRequestBuilder.addHeader("Authorization", "Bearer " + user.accessToken)
                    userRequestBuilder.header("personUuid", userConfig.currentUser().tripUserId ?: userConfig.currentUser().id)
                } else {
                    userRequestBuilder.header("personSecretHeader", user.secret)
                    userRequestBuilder.header("personUuidHeader", user.id)
                }

                return chain.proceed(userRequestBuilder.build())
            }
        }
    }

    val loggingInterceptor: HttpLoggingInterceptor by lazy {
        val loggingInterceptor =
            HttpLoggingInterceptor()
        // Level NONE means this interceptor logs nothing until the level is raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        loggingInterceptor
    }

    val converterFactory: Interceptor by lazy { DefaultInterceptor() }

    /**
     * The three managers are constructor parameters, not properties, so this lazy block is what
     * keeps them for the interceptor.
     */
    val commonQueryInterceptor: CommonQueryInterceptor by lazy {
        CommonQueryInterceptor(domainManager, languageManager, currencyManager, appInfo)
    }
}

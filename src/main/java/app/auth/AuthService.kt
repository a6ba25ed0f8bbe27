/*
 * Signs the user in against the backend's OAuth server through AppAuth and keeps the stored token
 * fresh. Each sign-in path (browser authorization code, password, Google ID token sent as a JWT
 * assertion, or a token the caller already holds) gets a token that is saved in UserConfig before
 * the backend merge call returns the user id. The profile is then either fetched from the backend
 * or taken from the Google account, and set on the application. Token requests all go through one
 * callback-to-Single bridge. Backend calls run on the io scheduler and deliver their results on
 * the main thread. Construction immediately starts a credential check whose outcome goes only to
 * the two handler objects.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.network.api.UserApi
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.data.network.model.UserDto
import config.BackendEnvironment
import config.LanguageManager
import config.UserConfig
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * Subscriptions it starts itself are collected in disposables. The sign-in Completables it returns
 * do no network work until the caller subscribes.
 */
class AuthService(
    appContext: Context,
    backendConfig: BackendEnvironment,
    private val userConfig: UserConfig,
    private val tripUserApi: UserApi,
    private val languageManager: LanguageManager
) : AuthManager {

    /**
     * Holds backendConfig.clientId(), which every request builder below passes as the client id
     * argument.
     */
    private val baseUrl = backendConfig.clientId()

    private val authorizationService = AuthorizationService(appContext)
    /**
     * Both configurations share the same token endpoint and differ only in the authorization
     * endpoint. The token requests built below therefore reach the same URL whichever
     * configuration they are given.
     */
    private val googleServiceConfiguration = AuthorizationServiceConfiguration(
        Uri.parse("${backendConfig.authUrl()}/external/oauth/google"),
        Uri.parse("${backendConfig.authUrl()}/oauth/token")
    )
    private val facebookServiceConfiguration = AuthorizationServiceConfiguration(
        Uri.parse("${backendConfig.authUrl()}/external/oauth/facebook"),
        Uri.parse("${backendConfig.authUrl()}/oauth/token")
    )

    private val disposables = CompositeDisposable()

    /**
     * Runs once on construction. If the stored credentials are still valid this completes at once;
     * otherwise it starts a refresh, and any failure is reported by CheckCredentialsErrorHandler.
     */
    init {
        checkAndUpdateCredentials()
            .subscribeBy(
                CheckCredentialsErrorHandler,
                CheckCredentialsDoneHandler
            )
            .addTo(disposables)
    }

    /**
     * Builds an authorization-code request on the Facebook-path configuration with the
     * custom-scheme redirect. The resulting AuthorizationResponse is what
     * signInWithAuthorizationResponse expects.
     */
    override fun getSignInIntent(): Intent {
        val request = buildAuthorizationRequest().build()
        val intent = authorizationService.getAuthorizationRequestIntent(request)
        return intent
    }

    override fun signInWithOAuthToken(token: OAuthToken): Completable {
        // The token is saved as soon as this method is called, before the returned Completable is
        // subscribed, so it stays stored even if the merge or fetch later fails.
        userConfig.saveToken(token)

        // The merge yields the user id, and the full profile is then fetched for it. The user set
        // on the application keeps the current user's other fields and replaces only id, name,
        // email and picture URL.
        return mergeUser()
            .flatMap { userId -> fetchUser(userId) }
            .map { userDto: UserDto ->
                HoliApplication.getInstance().setUser(
                    userConfig.currentUser().copy(
                        id = userDto.uuid,
                        "",
                        name = userDto.name,
                        email = userDto.email,
                        profilePictureUrl = userDto.profilePictureUrl
                    )
                )
            }
            .ignoreElement()
    }

    override fun signInWithAuthorizationResponse(
        authorizationResponse: AuthorizationResponse
    ): Completable {
        // Exchanges the authorization code in the browser response for tokens, then saves them and
        // loads the user the same way as the password path.
        return performTokenRequest(authorizationResponse.createTokenExchangeRequest())
            .updateUser()
    }

    override fun signInWithGoogle(
        account: GoogleSignInAccount
    ): Completable {
        // Unlike the other paths, no profile is fetched. The backend supplies only the user id;
        // name, email and photo come from the Google account.
        return fetchTokenFromGoogle(account)
            .flatMap { token ->
                userConfig.saveToken(token)
                mergeUser()
            }.map { userId ->
                val currentUser = userConfig.currentUser()
                val user = currentUser.copy(
                    id = userId,
                    "",
                    name = account.displayName,
                    email = account.email,
                    profilePictureUrl = account.photoUrl?.toString()
                )
                HoliApplication.getInstance().setUser(user)
            }.ignoreElement()
    }


    override fun signInWithPassword(
        email: String,
        password: String
    ): Completable {
        return performTokenRequest(buildPasswordRequest(email, password)).updateUser()

    }

    /**
     * The lock is held only while deciding and building the Completable; the refresh itself runs
     * later, when the result is subscribed.
     */
    @Synchronized
    override fun checkAndUpdateCredentials(): Completable {
        // When hasValidCredentials returns true, no network call is made.
        if (userConfig.currentUser().hasValidCredentials(TOKEN_VALIDITY_DURATION)) {
            return Completable.complete()
        }


        return refreshAccessTokenIfNeeded()
    }

    /**
     * Password grant: the email is sent as username, together with the current locale as a
     * language tag such as en-US.
     */
    private fun buildPasswordRequest(email: String, pw: String) =
    TokenRequest.Builder(googleServiceConfiguration, baseUrl)
        .setGrantType("password")
        .setAdditionalParameters(
            mapOf(
                USERNAME to email,
                PASSWORD to pw,
                LOCALE to languageManager.currentLocale().toLanguageTag()
            )
        )
        .build()

    private fun buildAuthorizationRequest(): AuthorizationRequest.Builder =
        AuthorizationRequest.Builder(
            facebookServiceConfiguration,
            baseUrl,
            ResponseTypeValues.CODE,
            Uri.parse(REDIRECT_URL)
        )


    /**
     * The refresh response must again include a refresh token, or toOAuthToken rejects it.
     */
    private fun buildRefreshRequest(refreshToken: String) =
        TokenRequest.Builder(googleServiceConfiguration, baseUrl)
            .setGrantType("refresh_token")
            .setRefreshToken(refreshToken)
            .build()


    /**
     * Sends the Google ID token as the assertion parameter of a JWT bearer grant.
     */
    private fun buildJwtTokenRequest(jwt: String) = TokenRequest.Builder(googleServiceConfiguration, baseUrl)
        .setGrantType("urn:ietf:params:oauth:client-assertion-type:jwt-bearer")
        .setAdditionalParameters(mapOf(JWT_ASSERTION to jwt))
        .build()

    private fun fetchTokenFromGoogle(account: GoogleSignInAccount): Single<OAuthToken> {
        // A missing ID token fails right away without a network request. Exchange failures are
        // reported to GoogleTokenErrorHandler and still passed downstream.
        return account.idToken?.let { token ->
            performTokenRequest(buildJwtTokenRequest(token))
                .flatMap { toOAuthToken(it) }
                .doOnError(GoogleTokenErrorHandler)
        } ?: Single.error(Exception("GoogleSignInAccount.idToken = null"))
    }

    /**
     * doOnError runs its handler but leaves the error in the stream for the caller.
     */
    private fun refreshOAuthToken(refreshToken: String): Single<OAuthToken> {
        return performTokenRequest(buildRefreshRequest(refreshToken))
            .flatMap { toOAuthToken(it) }
            .doOnError(RefreshTokenErrorHandler)
    }

    /**
     * Turns a missing field into an error rather than a null. For example, a response with access
     * and refresh tokens but no expiration time makes fromTokenResponse return null, so this emits
     * the exception. The message shows *** for a token that is present and null for an absent one,
     * never the token text itself.
     */
    private fun toOAuthToken(tokenResponse: TokenResponse): Single<OAuthToken> {
        return OAuthToken.fromTokenResponse(tokenResponse)
            ?.let { Single.just(it) }
            ?: Single.error(
                Exception(
                    """Wrong Token Response TokenResponse(accessToken = ${tokenResponse.accessToken?.let { "***" }},
                            refreshToken = ${tokenResponse.refreshToken?.let { "***" }},
                            accessTokenExpiration = ${tokenResponse.accessTokenExpirationTime})"""
                )
            )
    }

    // Wraps the callback-based token request in a Single.
    private fun performTokenRequest(tokenRequest: TokenRequest): Single<TokenResponse> {
        // Each branch ends the emitter exactly once: an exception takes priority over a response,
        // and a callback with neither still ends the Single with an error. observeOn(io) moves the
        // conversion, saving and merge steps that follow onto the io scheduler.
        return Single.create { emitter: SingleEmitter<TokenResponse> ->
            authorizationService.performTokenRequest(tokenRequest) { response, exception ->
                when {
                    exception != null -> emitter.onError(exception)
                    response != null -> emitter.onSuccess(
                        response
                    )
                    else -> emitter.onError(Exception("Token response is null"))
                }
            }
        }.observeOn(Schedulers.io())
    }

    /**
     * Requests new tokens every time it is called; checkAndUpdateCredentials calls it only after
     * the validity check fails. If no refresh token is stored, it returns an immediate error.
     */
    private fun refreshAccessTokenIfNeeded(): Completable {
                val refreshToken = userConfig.currentUser().refreshToken
                    ?: return Completable.error(Exception("Current user has no refresh token"))
                // The new token replaces the stored one; the user profile is left as it is.
                return refreshOAuthToken(refreshToken)
                    .map { userConfig.saveToken(it) }
                    .doOnError(RefreshAccessTokenErrorHandler)
                    .ignoreElement()
    }

    /**
     * Shared by the password and authorization-code paths: convert the response, save the token,
     * merge, fetch the profile and set the user. An error at any step ends the Completable.
     */
    private fun Single<TokenResponse>.updateUser(): Completable {
        return flatMap { toOAuthToken(it) }
                .flatMap { token ->
                    userConfig.saveToken(token);
                    mergeUser() }
                .flatMap { fetchUser(it) }
                .map { userDto: UserDto ->
                    HoliApplication.getInstance().setUser(
                        userConfig.currentUser().copy(
                            id = userDto.uuid,
                            "",
                            name = userDto.name,
                            email = userDto.email,
                            profilePictureUrl = userDto.profilePictureUrl
                        )
                    )
                }
            .ignoreElement()
    }

    private fun mergeUser(): Single<String> {
        // MergeUserIdMapper turns the merge response into the id string. The request runs on io,
        // and the id is delivered on the main thread, so the setUser mapping in the callers runs
        // there.
        return tripUserApi.mergeUser()
            .map { MergeUserIdMapper(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun fetchUser(userId: String): Single<UserDto> {
        return tripUserApi.getUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val REDIRECT_URL = "com.example.login://oauth2callback"
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
        private const val LOCALE = "locale"
        private const val JWT_ASSERTION = "assertion"
        private const val TOKEN_VALIDITY_DURATION = 300000L
    }

    /**
     * This is the value handed to UserConfig.saveToken. refreshTokenExpiration stays the raw
     * refresh_expires_in string from the response extras and is not parsed.
     */
    data class OAuthToken(
        val accessToken: String,
        val refreshToken: String,
        val accessTokenExpiration: Date,
        val idToken: String?,
        val scope: String?,
        val refreshTokenExpiration: String?
    ) {
        companion object {
            /**
             * Returns null unless the access token, refresh token and expiration time are all
             * present; the id token and scope are optional. AppAuth's expiration time is absolute
             * epoch milliseconds, wrapped directly in a Date.
             */
            fun fromTokenResponse(tokenResponse: TokenResponse): OAuthToken? {
                val accessToken = tokenResponse.accessToken
                val accessTokenExpirationTime = tokenResponse.accessTokenExpirationTime
                val refreshToken = tokenResponse.refreshToken
                val scope = tokenResponse.scope
                val idToken = tokenResponse.idToken

                if (accessToken != null
                    && accessTokenExpirationTime != null
                    && refreshToken != null)
                {
                    return OAuthToken(
                        accessToken = accessToken,
                        refreshToken = refreshToken,
                        accessTokenExpiration = Date(accessTokenExpirationTime),
                        idToken = idToken,
                        scope = scope,
                        refreshTokenExpiration = tokenResponse.additionalParameters.get("refresh_expires_in")
                    )
                }
                return null
            }
        }
    }
}

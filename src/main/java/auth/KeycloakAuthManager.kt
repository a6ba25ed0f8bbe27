/*
 * Runs OpenID Connect sign-in and token refresh against the backend's auth server through AppAuth.
 * On construction it launches a background coroutine that replaces the endpoint configuration
 * built from the backend auth URL with the one discovered from the issuer, then starts a refresh
 * check. createAuthRequest builds a browser intent for the code flow, and getAccessToken turns a
 * browser result or a one-tap ID token into tokens. checkAndUpdateCredentials reads the stored
 * auth state and calls getFreshAccessToken when it is expired. All token requests share one
 * AuthorizationService and the mutable serviceConfiguration, so calls made before discovery
 * finishes use the locally built endpoints.
 */
package auth

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.auth.AuthService
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.ClientSecretBasic
import auth2.AuthState
import auth2.AuthStateManager
import config.BackendConfigManager
import config.LanguageManager
import config.UserConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import monitoring.model.ErrorType as ErrorCategory
import monitoring.model.Level as Severity
import monitoring.model.ErrorEvent
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import io.reactivex.Completable
import app.monitoring3.Monitoring
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class KeycloakAuthManager(
    private val appContext: Context,
    private val authStateManager: AuthStateManager,
    private val userConfig: UserConfig,
    private val backendConfigManager: BackendConfigManager,
    private val languageManager: LanguageManager
) {

    /**
     * Background scope for the discovery in init and for each checkAndUpdateCredentials
     * subscription; with a plain Job, a child that fails with an uncaught throwable cancels the
     * scope and any later launch in it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Fallback endpoints derived from the auth URL: for an auth URL A the token endpoint is
     * A/protocol/openid-connect/token. It is a var because init overwrites it once issuer
     * discovery succeeds.
     */
    private var serviceConfiguration: AuthorizationServiceConfiguration =  AuthorizationServiceConfiguration(
        Uri.parse("${backendConfigManager.getBackendConfig().getAuthUrl()}/protocol/openid-connect/auth"),
        Uri.parse("${backendConfigManager.getBackendConfig().getAuthUrl()}/protocol/openid-connect/token"),
        Uri.parse("${backendConfigManager.getBackendConfig().getAuthUrl()}/clients-registrations/openid-connect"),
        Uri.parse("${backendConfigManager.getBackendConfig().getAuthUrl()}/guest/protocol/openid-connect/logout")
    )
    /**
     * HTTP settings for every AppAuth call made through authorizationService: connections come
     * from the shared TimeoutConnectionBuilder, and the issuer is not required to use HTTPS.
     */
    private val httpConfiguration: AppAuthConfiguration =
        AppAuthConfiguration.Builder()
            .setConnectionBuilder(TimeoutConnectionBuilder.getInstance())
            .setSkipIssuerHttpsCheck(true)
            .build()
    /**
     * Built from the application context, so the service keeps no reference to whichever Context
     * was passed in.
     */
    private val authorizationService = AuthorizationService(
        appContext.applicationContext,
        httpConfiguration
    )
    /**
     * Code-flow redirect target with the host taken from the backend config; the auth server has
     * to accept this exact URI for the client.
     */
    private val redirectUri: String = "com.example.auth://${backendConfigManager.getBackendConfig().getRedirectHost()}/android"

    init {
        scope.launch {
            // The refresh check starts only after discovery succeeds; if discovery throws, no
            // refresh is attempted here and the failure is reported instead.
            try {
                serviceConfiguration = fetchServiceConfiguration()
                // Subscribing starts the refresh. Failures are already reported inside it.
                checkAndUpdateCredentials().subscribe({}, {})
            } catch (e: Exception) {
                val serverError = e.stackTraceToString()
                Monitoring.onError(
                    ErrorEvent(
                        message = "Failed fetching open-id config",
                        level = Severity.Error,
                        errorType = ErrorCategory.Network,
                        stackTrace = serverError,
                        method = "checkAuthState",
                    )
                )
            }
        }
    }

    private suspend fun fetchServiceConfiguration(): AuthorizationServiceConfiguration {
        // Bridges AppAuth's callback into a suspend call: a non-null config resumes with it, and
        // an exception is rethrown to the init block's catch.
        return suspendCoroutine { continuation ->
            AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(backendConfigManager.getBackendConfig().getAuthUrl()),
                object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                    override fun onFetchConfigurationCompleted(
                        config: AuthorizationServiceConfiguration?,
                        ex: AuthorizationException?
                    ) {
                        when {
                            config != null -> {
                                continuation.resume(config)
                            }
                            ex != null -> {
                                continuation.resumeWithException(ex)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Refreshes the tokens when the stored auth state needs a refresh.
     */
    fun checkAndUpdateCredentials(): Completable = Completable.create { emitter ->
        scope.launch {
            // Completable.create is cold, so each subscription launches its own coroutine and
            // nothing runs until someone subscribes.
            try {
                // first() takes the current auth state and stops collecting, so the check runs
                // once per subscription rather than on every later change.
                val token = authStateManager.authState.first()
                // The token is refreshed only when an Authenticated state reports isExpired.
                // Any other state completes without a network call.
                if (token is AuthState.Authenticated && token.isExpired) {
                    val refreshedAuthState = getFreshAccessToken(token)
                    // getFreshAccessToken has already saved the OAuth token in userConfig, so on
                    // success both userConfig and the auth state store hold the new tokens.
                    authStateManager.update(AuthState.Authenticated.fromTokenResponse(refreshedAuthState))
                }
                emitter.onComplete()
            } catch (e: Exception) {
                // Covers failures from reading the state, the refresh exchange and the state
                // update; reporting happens before the subscriber sees the error.
                Monitoring.onError(
                    ErrorEvent(
                        message = "Check and update credentials could not complete",
                        level = Severity.Error,
                        errorType = ErrorCategory.Network,
                        stackTrace = e.stackTraceToString()
                    )
                )
                emitter.onError(e)
            }
        }
    }

    /**
     * Chooses the grant by result type. Browser results become an authorization-code request that
     * carries the original request's redirect URI, PKCE code verifier and nonce, so the server can
     * match it to the authorization step. One-tap results become a token-exchange request that
     * sends the ID token as subject_token of type id_token.
     */
    private fun buildTokenRequest(authResponse: AuthResult) =
        when (authResponse) {
            is AuthResult.BrowserBased -> {
                val response = authResponse.authorizationResponse
                TokenRequest.Builder(
                    serviceConfiguration, backendConfigManager.getBackendConfig().getClientId()
                )
                    .setGrantType(GrantTypeValues.AUTHORIZATION_CODE)
                    .setRedirectUri(response.request.redirectUri)
                    .setCodeVerifier(response.request.codeVerifier)
                    .setAuthorizationCode(response.authorizationCode)
                    .setNonce(response.request.nonce)
                    .setScope("openid")
                    .build()
            }
            is AuthResult.GoogleOneTap -> {
                val googleToken = authResponse.googleIdToken
                TokenRequest.Builder(
                    serviceConfiguration, backendConfigManager.getBackendConfig().getClientId()
                )
                    .setGrantType("urn:ietf:params:oauth:grant-type:token-exchange")
                    .setScope("openid")
                    .setAdditionalParameters(
                        mapOf(
                            "subject_token" to googleToken.idToken,
                            "subject_token_type" to "urn:ietf:params:oauth:token-type:id_token",
                            "subject_issuer" to "google"
                        )
                    )
                    .build()

            }
        }
    /**
     * Runs the exchange for either sign-in path and authenticates the client with HTTP Basic using
     * the configured secret. The continuation resumes with the response, or throws the
     * AuthorizationException, which is also sent to monitoring.
     */
    suspend fun getAccessToken(authResponse: AuthResult): TokenResponse = suspendCoroutine { continuation ->
        val clientAuth = ClientSecretBasic(backendConfigManager.getBackendConfig().getClientSecret())
        try {
            val tokenRequest = buildTokenRequest(authResponse)
            authorizationService.performTokenRequest(tokenRequest, clientAuth, object : AuthorizationService.TokenResponseCallback {
                override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
                    when {
                        response != null -> {
                            continuation.resume(response)
                        }
                        ex != null -> {
                            continuation.resumeWithException(ex)
                            Monitoring.onError(
                                ErrorEvent(
                                    message = "Failed token exchange",
                                    level = Severity.Error,
                                    errorType = ErrorCategory.Network,
                                    stackTrace = ex.stackTraceToString(),
                                    method = "getAccessToken"
                                )
                            )
                        }
                    }
                }

            })
        } catch (e: AuthorizationException) {
            // Handles an AuthorizationException thrown synchronously before the callback fires,
            // ending the suspension the same way a callback failure does.
            continuation.resumeWithException(e)
            Monitoring.onError(
                ErrorEvent(
                    message = "Failed token exchange",
                    level = Severity.Error,
                    errorType = ErrorCategory.Network,
                    stackTrace = e.stackTraceToString(),
                    method = "getAccessToken"
                )
            )
        }
    }

    /**
     * Builds the code-flow request, with kc_idp_hint set to the provider's enum name in lower case
     * (FOO becomes foo) and the UI locale set to the current app language. AppAuth's builder
     * generates state, nonce and PKCE values by default, and buildTokenRequest later reads the
     * verifier and nonce back from the response's request.
     */
    fun createAuthRequest(
        identityProvider: IdentityProvider
    ): AuthRequest.BrowserBased {
        val authRequest = AuthorizationRequest.Builder(
            serviceConfiguration,
            backendConfigManager.getBackendConfig().getClientId(),
            "code", Uri.parse(redirectUri)
        ).setAdditionalParameters(mapOf(
            "kc_idp_hint" to identityProvider.name.lowercase(Locale.getDefault())
        ))
            .setScope("openid")
            .setUiLocales(languageManager.getCurrentLanguage().getLanguageCode())
            .build()

        val customTabsIntent =
            CustomTabsIntent
                .Builder()
                .setShowTitle(true)
                .setUrlBarHidingEnabled(true)
                .build()

        // The Custom Tab options shape how the page opens. This method only builds the intent and
        // does not start it.
        val intent = authorizationService.getAuthorizationRequestIntent(authRequest, customTabsIntent)
        return AuthRequest.BrowserBased(identityProvider, intent)
    }

    /**
     * Exchanges the stored refresh token for new tokens. On success the response is converted to
     * an OAuthToken and saved in userConfig before the call resumes.
     */
    suspend fun getFreshAccessToken(
        authState: AuthState.Authenticated
    ): TokenResponse = suspendCoroutine { continuation ->
        val clientAuth = ClientSecretBasic(backendConfigManager.getBackendConfig().getClientSecret())
        try {
            val tokenRequest = TokenRequest.Builder(
                serviceConfiguration,
                backendConfigManager.getBackendConfig().getClientId()
            )
                .setGrantType(GrantTypeValues.REFRESH_TOKEN)
                .setRefreshToken(authState.refreshToken)
                .build()
            authorizationService.performTokenRequest(tokenRequest, clientAuth, object :
                AuthorizationService.TokenResponseCallback {
                override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
                    when {
                        response != null -> {
                            // If the conversion yields null, the return leaves the callback after
                            // failing the call, so nothing is saved and nothing is reported to
                            // monitoring.
                            val token = AuthService.OAuthToken.fromTokenResponse(response)
                                ?: return continuation.resumeWithException(Exception("Failed refresh token exchange"))
                            userConfig.saveOAuthToken(token)
                            continuation.resume(response)
                        }
                        ex != null -> {
                            continuation.resumeWithException(ex)
                            Monitoring.onError(
                                ErrorEvent(
                                    message = ex.message.toString(),
                                    level = Severity.Error,
                                    errorType = ErrorCategory.Network,
                                    stackTrace = ex.stackTraceToString(),
                                    method = "getFreshAccessToken"
                                )
                            )
                        }
                    }
                }
            })

        } catch (e: AuthorizationException) {
            // Same synchronous-failure path as in getAccessToken, reported under this method's
            // name with the exception message.
            continuation.resumeWithException(e)
            Monitoring.onError(
                ErrorEvent(
                    message = e.message.toString(),
                    level = Severity.Error,
                    errorType = ErrorCategory.Network,
                    stackTrace = e.stackTraceToString(),
                    method = "getFreshAccessToken"
                )
            )
        }
    }
}

/*
 * Drives a login screen. startAuthentication builds an auth request for the chosen provider, emits
 * it as an event for the UI to run, and sets the loading flag. The UI hands the outcome back
 * through onAuthResult. On success the result is exchanged for an access token on the IO
 * dispatcher, and work continues on Main in AuthSuccessCoroutine; on failure a
 * FailedAuthentication event is emitted and reported to Monitoring. The isLoading flag in _state
 * is the shared gate: a second start is ignored while it is set, and a result arriving without it
 * throws.
 */
package com.brarivia.brarivia.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthError
import auth.AuthRequest
import auth.AuthResult
import auth.IdentityProvider
import auth.KeycloakAuthManager
import auth2.AuthStateManager
import booking2.BookingRepository
import com.auth0.android.jwt.JWT
import com.brarivia.brarivia.HoliApplication
import com.urbanairship.UAirship
import config.InstanceConfig
import config.UserConfig
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import monitoring.model.ErrorType as Category
import monitoring.model.ErrorEvent
import monitoring.model.Level as Severity
import net.openid.appauth.AuthorizationException
import app.network.api.UserApi
import app.auth.AuthService
import app.monitoring3.Monitoring
import com.brarivia.brarivia.ui.util.data.Lce as Resource
import usecase.GetTripsUseCase
import uistate.LoginUiState
import io.reactivex.disposables.CompositeDisposable

class LoginViewModelV2(
    private val getGetTripsUseCase: GetTripsUseCase,
    private val bookingRepository: BookingRepository,
    private val userConfig: UserConfig,
    private val instanceConfig: InstanceConfig,
    internal val keycloakAuthManager: KeycloakAuthManager,
    internal val authStateManager: AuthStateManager,
    private val tripUserApi: UserApi
) : ViewModel() {

    /**
     * Starts not loading, so the first startAuthentication call goes through.
     */
    internal val _state = MutableStateFlow(LoginUiState(isLoading = false))
    val state: StateFlow<LoginUiState> = _state

    /**
     * With no replay, an event emitted while nothing is collecting is dropped, so the UI must
     * collect before starting auth.
     */
    internal val _authEvents = MutableSharedFlow<AuthenticationState>()
    val authEvents: SharedFlow<AuthenticationState> = _authEvents

    private val disposables = CompositeDisposable()

    fun refresh() {
        bookingRepository.refreshBookings()
        // The subscription is added to disposables so that onCleared ends it.
        getGetTripsUseCase.getTrips()
            .subscribeBy({ })
            .addTo(disposables)
    }

    /**
     * Gives the body text only for a successful HTTP response and null for any other status;
     * exceptions from the call reach the caller.
     */
    internal suspend fun mergeUser(): String? {
        val response = tripUserApi.mergeUserAsync()
        return if (response.isSuccessful) {
            response.body()?.string()
        } else {
            null
        }
    }

    /**
     * Forgets the stored sign-in: the saved auth state becomes Unauthenticated.
     */
    fun clearCredentials() {
        viewModelScope.launch { authStateManager.update(auth2.AuthState.Unauthenticated) }
    }

    fun clearTripsAndBookings() {
        getGetTripsUseCase.clearTrips()
            .subscribeBy({ })
            .addTo(disposables)

        bookingRepository.clearBookings()
            .subscribeBy({ })
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()

        // Disposes every Rx subscription started by refresh and clearTripsAndBookings.
        disposables.clear()
    }

    internal fun saveToken(accessToken: AuthService.OAuthToken) {
        userConfig.saveToken(accessToken)
    }

    internal fun saveUserFromToken(token: AuthService.OAuthToken, userId: String?) {
        // Decodes the token payload to read its claims; the signature is not checked here.
        val jwt = JWT(token.accessToken)
        val user = userConfig.getUser()

        // Without a merged id the token's subject is used
        val accountId = userId ?: jwt.subject.toString()
        // A claim missing from the token leaves name or email null.
        val userName = jwt.claims["name"]?.asString()
        val email = jwt.claims["email"]?.asString()

        // The rest of the stored user is kept. The secret is blanked, and tripUserId takes userId
        // even when it is null.
        val updatedUser = user.copy(
            accountId = accountId,
            secret = "",
            name = userName,
            email = email,
            tripUserId = userId
        )

        HoliApplication.getInstance().setUser(updatedUser)
    }

    fun startAuthentication(identityProvider: IdentityProvider) {
        // Ignores a new start while an auth flow is already running.
        if (_state.value.isLoading) {
            return
        }

        val authRequest = getAuthRequest(identityProvider)
        viewModelScope.launch {
            // The event goes out first, and the loading flag is set only after it, inside the same
            // coroutine.
            _authEvents.emit(AuthenticationState.StartAuthentication(authRequest))
            _state.emit(_state.value.copy(isLoading = true))
        }
    }

    fun onAuthResult(result: Resource<AuthResult, AuthError>) {
            // Throws IllegalStateException when a result arrives without a started flow.
            if (!_state.value.isLoading) {
                error("Continuing auth without starting")
            }

            // Any state other than Success or Error does nothing and leaves the loading flag set.
            when (result) {
                is Resource.Success -> authSuccess(result.data)
                is Resource.Error -> authFailure(result.error)
                else -> {}
            }
    }

    private fun authFailure(error: AuthError) {
        viewModelScope.launch {
            // The second argument tells the UI whether the user cancelled, as opposed to a real
            // failure.
            _authEvents.emit(
                AuthenticationState.FailedAuthentication(
                    error.throwable.message.toString(),
                    error.type == AuthError.AuthErrorType.Cancelled
                )
            )

            _state.emit(_state.value.copy(isLoading = false))
            Monitoring.onError(ErrorEvent(
                message = "Authentication Failure",
                level = Severity.Error,
                errorType = Category.Network,
                stackTrace = error.throwable.message.toString(),
                method = "authFailure"
            ))
        }
    }

    private fun authSuccess(result: AuthResult) {
        // The token exchange runs off the main thread. Only AuthorizationException is turned into
        // a failure event.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val saveResult = keycloakAuthManager.getAccessToken(result)
                withContext(Dispatchers.Main, AuthSuccessCoroutine(saveResult, this@LoginViewModelV2))
            } catch (e: AuthorizationException) {
                _authEvents.emit( AuthenticationState.FailedAuthentication(e.message.toString(), false))
                Monitoring.onError(ErrorEvent(
                    message = "Authorization exception when trying to save oauth token",
                    level = Severity.Error,
                    errorType = Category.Network,
                    stackTrace = e.stackTraceToString(),
                    method = "authSuccess"
                ))
            } finally {
                // Clears the loading flag after either the success path on Main or the failure
                // path.
                _state.emit(_state.value.copy(isLoading = false))
            }
        }
    }

    internal fun logEvent() {
        viewModelScope.launch(block = LogEventCoroutine())
    }

    private fun getAuthRequest(identityProvider: IdentityProvider): AuthRequest {
        // The provider is written to state asynchronously, while the request is built and returned
        // at once.
        viewModelScope.launch {
            _state.emit(_state.value.copy(identityProvider = identityProvider))
        }
        return when (identityProvider) {
            IdentityProvider.Brarivia,
            IdentityProvider.Facebook,
            IdentityProvider.Apple -> keycloakAuthManager.createAuthRequest(
                identityProvider
            )

            // Google gets a fixed request object instead of one built by keycloakAuthManager.
            IdentityProvider.Google -> AuthRequest.AuthRequestGoogle
        }
    }

    fun updateAirshipContact() {
        // An account id identifies the Airship contact; without one, the contact is reset.
        val accountId = userConfig.getUser().accountId
        if (accountId != null) {
            UAirship.shared().contact.identify(accountId)
        } else {
            UAirship.shared().contact.reset()
        }

        // Attributes are only staged here and are written when apply is called at the end.
        val editor = UAirship.shared().contact.editAttributes()
            .setAttribute("uuid", instanceConfig.getConfig().id)
            .setAttribute("userId", userConfig.getUser().id)
            .setAttribute("isUserSignedIn", userConfig.getUser().isIAMUser.toString())

        val accountId1 = userConfig.getUser().accountId
        // The accountId attributes are added only for a user with an account id.
        if (accountId1 != null) {
            editor.setAttribute("accountId", accountId1)
            editor.setAttribute("identifierType", "accountId")
        }

        editor.apply()
    }
}

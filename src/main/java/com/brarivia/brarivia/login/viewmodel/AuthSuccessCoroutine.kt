package com.brarivia.brarivia.login.viewmodel

import app.auth.AuthService
import authstate.AuthStateChange
import kotlinx.coroutines.CoroutineScope
import net.openid.appauth.TokenResponse

class AuthSuccessCoroutine(
    private val response: TokenResponse,
    private val viewModel: LoginViewModelV2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Does nothing when no token can be built from the response; otherwise each step finishes
     * before the next starts, and navigation is emitted last.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val token = AuthService.OAuthToken.fromResponse(response)
        token?.let {
            val authRequest = AuthStateChange.AuthStateRequest.fromResponse(response)
            viewModel.storeToken(token)
            val idToken = viewModel.fetchIdToken()
            viewModel.persistSession(token, idToken)
            viewModel.syncConfig()
            viewModel.registerPush()
            viewModel.refreshBookings()
            viewModel.markSignedIn()
            // The auth state is saved only after the session, config, push and bookings steps have
            // all returned.
            viewModel.authStateManager.saveAuthState(authRequest)
            viewModel.navigationEvents.emit(
                AuthenticationState.SuccessfullyAuthenticated(
                    viewModel.uiState().value.identityProvider)
            )
        }
    }
}

/*
 * Runs the steps that follow a successful token exchange, as a suspend function that takes a
 * coroutine scope. It drives a fixed sequence of calls on LoginViewModelV2.
 */
package com.brarivia.brarivia.login.viewmodel

import app.auth.AuthService
import auth2.AuthState as AuthStateChange
import kotlinx.coroutines.CoroutineScope
import net.openid.appauth.TokenResponse

class AuthSuccessCoroutine(
    private val response: TokenResponse,
    private val viewModel: LoginViewModelV2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = AuthService.OAuthToken.fromTokenResponse(response)
        // If no token can be built from the response, none of the steps run and no event is
        // emitted.
        token?.let {
            val authRequest = AuthStateChange.Authenticated.fromTokenResponse(response)
            viewModel.saveToken(token)
            // The id token returned by mergeUser feeds saveUserFromToken, so these two calls must
            // keep this order.
            val idToken = viewModel.mergeUser()
            viewModel.saveUserFromToken(token, idToken)
            viewModel.clearTripsAndBookings()
            viewModel.updateAirshipContact()
            viewModel.refresh()
            viewModel.logEvent()
            viewModel.authStateManager.update(authRequest)
            // The success event is emitted last, only after every earlier step has returned
            // without throwing.
            viewModel._authEvents.emit(
                AuthenticationState.SuccessfullyAuthenticated(
                    viewModel.state.value.identityProvider)
            )
        }
    }
}

package com.brarivia.brarivia.login.viewmodel

import auth.AuthRequest
import auth.IdentityProvider

/**
 * FailedAuthentication's cancelled flag separates a cancellation from an actual failure, and both
 * carry a message.
 */
sealed class AuthenticationState {
    // User is authenticated
    data class SuccessfullyAuthenticated(
        val identityProvider: IdentityProvider,
    ) : AuthenticationState()

    // Trying to authenticate
    data class StartAuthentication(val authRequest: AuthRequest) : AuthenticationState()

    // Encountered an error in the login process
    data class FailedAuthentication(val message: String, val cancelled: Boolean) :
        AuthenticationState()
}

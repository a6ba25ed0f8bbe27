package com.brarivia.brarivia.login.viewmodel

import com.brarivia.brarivia.data.model.user.User

/**
 * Success holds the user loaded after sign-in and trip reload have finished.
 */
sealed class RegistrationState {
    // User is authenticated
    data class Success(
        val user: User,
    ) : RegistrationState()

    // Encountered an error in the login process
    data class Error(val error: LoginError2) : RegistrationState()

    // Loading
    object Loading : RegistrationState()
}

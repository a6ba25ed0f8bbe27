package com.brarivia.brarivia.login.viewmodel

sealed class ResetPasswordState {
    /**
     * Success defaults to a null email.
     */
    data class Success(
        val email: String? = null,
    ) : ResetPasswordState()

    // Encountered an error in the login process
    data class Error(val error: LoginError2) : ResetPasswordState()

    // Loading
    object Loading : ResetPasswordState()
}

package uistate

import auth.IdentityProvider

/**
 * What the login screen shows: whether a sign-in is running, and the provider last chosen
 * (Brarivia until the user picks another).
 */
data class LoginUiState(
    val isLoading: Boolean = false,
    val identityProvider: IdentityProvider = IdentityProvider.Brarivia
)

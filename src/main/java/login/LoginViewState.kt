/*
 * Holds whether login is in progress and which identity provider to use.
 */
package login

import auth.IdentityProvider

data class LoginViewState(
    val authInProgress: Boolean,
    val identityProvider: IdentityProvider = IdentityProvider.Brarivia,
)

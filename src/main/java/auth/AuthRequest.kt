/*
 * Closed set of sign-in requests: the browser variant carries the intent to launch, while the
 * Google request needs no data.
 */
package auth

import android.content.Intent

sealed class AuthRequest(open val identityProvider: IdentityProvider) {

    data class BrowserBased(
        override val identityProvider: IdentityProvider,
        val authorizationIntent: Intent
    ) : AuthRequest(identityProvider)

    object AuthRequestGoogle : AuthRequest(IdentityProvider.Google)
}

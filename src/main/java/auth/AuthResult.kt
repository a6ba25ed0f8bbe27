/*
 * Success payloads, either an AppAuth authorization response or Google One Tap token details.
 */
package auth

import net.openid.appauth.AuthorizationResponse

sealed class AuthResult {

    data class BrowserBased(val authorizationResponse: AuthorizationResponse) : AuthResult()

    data class GoogleOneTap(val googleIdToken: GoogleIdToken) : AuthResult()
}

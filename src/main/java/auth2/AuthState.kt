/*
 * Models whether the user is signed in: either no tokens at all, or a set of tokens taken from an
 * AppAuth token response. Authenticated values are built by fromTokenResponse, which holds the
 * rule that all four tokens and times must be present. isExpired is computed from the clock on
 * each read.
 */
package auth2

import net.openid.appauth.TokenResponse

sealed class AuthState {
    object Unauthenticated : AuthState()

    data class Authenticated(
        val idToken: String,
        val accessToken: String,
        val refreshToken: String,
        val expirationTime: Long,
        val refreshExpiresIn: String?,
        val scope: String?
    ) : AuthState() {
        /**
         * Both times are in epoch milliseconds, so the margin is 600 ms. For example, with
         * expirationTime 10_000 and a clock of 9_400, 10_000 <= 10_000 and the token already
         * counts as expired.
         */
        val isExpired: Boolean
            get() =
                expirationTime <=
                        System.currentTimeMillis() +
                        600

        companion object {
            /**
             * Throws IllegalArgumentException with the given message if the id token, access
             * token, refresh token or expiration time is missing.
             */
            fun fromTokenResponse(tokenResponse: TokenResponse): Authenticated {
                val idToken =
                    requireNotNull(tokenResponse.idToken) {
                        "Id token can not be null"
                    }
                val accessToken =
                    requireNotNull(tokenResponse.accessToken) {
                        "Access token can not be null"
                    }
                val refreshToken =
                    requireNotNull(tokenResponse.refreshToken) {
                        "Refresh token can not be null"
                    }
                val expirationTime =
                    requireNotNull(tokenResponse.accessTokenExpirationTime) {
                        "Access token expiration time can not be null"
                    }
                // Kept as the raw string, or null if the response lacks this extra parameter;
                // scope may be null too.
                val refreshExpiresIn =
                    tokenResponse.additionalParameters["refresh_expires_in"]
                val scope = tokenResponse.scope

                return Authenticated(
                    idToken,
                    accessToken,
                    refreshToken,
                    expirationTime,
                    refreshExpiresIn,
                    scope
                )
            }
        }
    }
}

/*
 * Both calls use the fixed REALM and send the session's access token as a Bearer header; logout
 * also passes the client id and secret from the backend config and the session's refresh token.
 */
package booking2

import api.AuthApi
import auth2.AuthState
import com.brarivia.brarivia.data.model.login.UserInfo
import config.BackendConfigManager
import java.io.IOException

/**
 * The signed-in user's account at the identity server (Keycloak's OpenID Connect endpoints of the
 * app's realm), read and ended with the tokens of the given session.
 */
class UserInfoRepository(
    private val authApi: AuthApi,
    private val backendConfigManager: BackendConfigManager,
) {

    /** Throws when the server refuses the access token (e.g. it expired) or cannot be reached. */
    suspend fun getUserInfo(authState: AuthState.Authenticated): UserInfo =
        authApi.getUserInfo(REALM, bearer(authState))

    /** Ends the session at the server; throws when the server does not confirm it. */
    suspend fun logout(authState: AuthState.Authenticated) {
        // The backend config is fetched on every logout call.
        val config = backendConfigManager.getBackendConfig()
        val response = authApi.logout(
            REALM,
            bearer(authState),
            config.getClientId(),
            config.getClientSecret(),
            authState.refreshToken,
        )
        // Any non-2xx status counts as failure; the response body is not read.
        if (!response.isSuccessful) {
            throw IOException("Logout failed with HTTP ${response.code()}")
        }
    }

    /**
     * e.g. token abc gives Bearer abc.
     */
    private fun bearer(authState: AuthState.Authenticated) = "Bearer ${authState.accessToken}"

    private companion object {
        /** The realm in the auth url, .../realms/brarivia. */
        const val REALM = "brarivia"
    }
}

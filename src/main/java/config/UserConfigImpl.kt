/*
 * Builds a new User from the UserSessionStore fields on every getUser call and writes back through
 * per-field setters, so reads reflect the latest stored values. The device block joins the stored
 * push token with AppInfo data and the language passed in at construction. setUser also keeps the
 * analytics user id in step with the stored user.
 */
package config

import analytics2.HolidalyticTracker
import app.auth.AuthService
import app.storage.UserSessionStore
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.model.AppInfo

/**
 * Reads and writes the user through UserSessionStore; the push token is kept as the device id.
 */
class UserConfigImpl(
    private val userSessionStore: UserSessionStore,
    private val appInfo: AppInfo,
    private val activeLanguage: SelectionResult,
    private val analytics: HolidalyticTracker,
) : UserConfig {

    /**
     * The snapshot is not live: a User held by a caller won't show later token refreshes.
     */
    override fun getUser(): User = with(userSessionStore) {
        User(
            id = userTripId,
            secret = userTripSecret,
            name = getUserName(),
            email = getUserEmail(),
            profilePictureUrl = profilePictureUrl,
            accessToken = accessToken,
            refreshToken = refreshToken,
            accessTokenExpiration = accessTokenExpiration,
            device = if (hasDeviceId()) User.Device(
                token = deviceId,
                name = appInfo.deviceName,
                platform = appInfo.platform,
                appId = appInfo.packageName,
                appVersion = appInfo.versionName,
                domainId = "",
                locale = activeLanguage.localeCode(),
            ) else null,
            debugClient = getDebugClient(),
            accountId = getAccountId(),
            tripUserId = tripUserId,
            scope = tokenScope,
            idToken = idToken,
            refreshTokenExpiration = getRefreshTokenExpiration(),
        )
    }

    override fun setUser(user: User?) {
        userSessionStore.saveUser(user)
        // A null user clears the analytics user id instead of setting one.
        if (user != null) analytics.setUserId(user.id) else analytics.clearUserId()
    }

    override fun setUserName(name: String?) {
        userSessionStore.setUserName(name)
    }

    override fun setToken(token: String?) {
        userSessionStore.setAccessToken(token)
    }

    /**
     * All six fields come from one token, so a refresh replaces the expirations, id token and
     * scope along with both tokens.
     */
    override fun saveToken(token: AuthService.OAuthToken) {
        with(userSessionStore) {
            setAccessToken(token.accessToken)
            setRefreshToken(token.refreshToken)
            setAccessTokenExpiration(token.accessTokenExpiration)
            setIdToken(token.idToken)
            setTokenScope(token.scope)
            setRefreshTokenExpiration(token.refreshTokenExpiration)
        }
    }

    override fun updatePushToken(token: String) {
        // The push token is stored as the device id, which getUser checks through hasDeviceId.
        userSessionStore.setDeviceId(token)
    }
}

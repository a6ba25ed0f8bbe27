/*
 * Keeps the user's identity, tokens and settings as separate SharedPreferences entries, each saved
 * in the background through apply. Readers always get a trip id and trip secret, because the first
 * read creates and saves a random UUID. saveUser writes all fields at once from a User. Given
 * null, it clears the account fields and issues new random trip credentials.
 */
package app.storage

import android.content.SharedPreferences
import com.brarivia.brarivia.data.model.user.User
import java.util.Date
import java.util.UUID

class UserSessionStore(private val prefs: SharedPreferences) {
    var tripUserId: String?
        get() = prefs.getString("tripUserId", null)
        set(value) { prefs.edit().putString("tripUserId", value).apply() }

    val userTripId: String
        get() = prefs.getString("userTripId", null) ?: UUID.randomUUID().toString().also {
            setUserTripId(it)
        }

    val userTripSecret: String
        get() = prefs.getString("userTripSecret", null) ?: UUID.randomUUID().toString().also {
            setUserTripSecret(it)
        }

    private fun setUserTripSecret(secret: String?) {
        prefs.edit().putString("userTripSecret", secret).apply()
    }

    fun getUserName(): String? {
        return prefs.getString("userName", null)
    }

    fun setUserName(name: String?) {
        prefs.edit().putString("userName", name).apply()
    }

    fun getUserEmail(): String? {
        return prefs.getString("userEmail", null)
    }

    private fun setUserEmail(email: String?) {
        prefs.edit().putString("userEmail", email).apply()
    }

    private fun setUserTripId(tripId: String?) {
        prefs.edit().putString("userTripId", tripId).apply()
    }

    val profilePictureUrl: String?
        get() = prefs.getString("profilePictureUrl", null)

    fun setProfilePictureUrl(value: String?) {
        prefs.edit().putString("profilePictureUrl", value).apply()
    }

    val accessToken: String?
        get() = prefs.getString("accessToken", null)

    val deviceId: String
        get() = prefs.getString("deviceId", "") ?: ""

    fun hasDeviceId(): Boolean {
        return prefs.contains("deviceId")
    }

    fun setDeviceId(deviceId: String?) {
        prefs.edit().putString("deviceId", deviceId).apply()
    }

    fun setAccessToken(value: String?) {
        prefs.edit().putString("accessToken", value).apply()
    }

    val refreshToken: String?
        get() = prefs.getString("refreshToken", null)

    fun setRefreshToken(value: String?) {
        prefs.edit().putString("refreshToken", value).apply()
    }

    val accessTokenExpiration: Date?
        get() {
            // 0 means no expiration. A missing key, or one saved from a null Date, reads back as
            // null, while any positive millisecond value is wrapped in a Date.
            val expireTime = prefs.getLong("accessTokenExpiration", 0)
            return if (expireTime > 0) Date(expireTime) else null
        }

    fun setAccessTokenExpiration(value: Date?) {
        prefs.edit().putLong("accessTokenExpiration", value?.time ?: 0).apply()
    }

    val tokenScope: String?
        get() = prefs.getString("tokenScope", null)

    fun setTokenScope(value: String?) {
        prefs.edit().putString("tokenScope", value).apply()
    }

    fun setIdToken(value: String?) {
        prefs.edit().putString("idToken", value).apply()
    }

    val idToken: String?
        get() = prefs.getString("idToken", null)

    /**
     * Unlike the access-token expiration, this one is kept as a string and returned unchanged.
     */
    fun getRefreshTokenExpiration(): String? {
        return prefs.getString("refreshTokenExpiration", null)
    }

    fun setRefreshTokenExpiration(value: String?) {
        prefs.edit().putString("refreshTokenExpiration", value).apply()
    }

    fun getDebugClient(): Boolean {
        return prefs.getBoolean("debugClient", false)
    }

    fun setDebugClient(debugClient: Boolean) {
        prefs.edit().putBoolean("debugClient", debugClient).apply()
    }

    fun getAccountId(): String? {
        return prefs.getString("accountId", null)
    }

    fun setAccountId(accountId: String?) {
        prefs.edit().putString("accountId", accountId).apply()
    }

    fun saveUser(user: User?) {
        if (user == null) {
            // With no user, new random trip id and secret replace the old ones rather than leaving
            // them empty.
            setUserTripId(UUID.randomUUID().toString())
            setUserTripSecret(UUID.randomUUID().toString())
        } else {
            setUserTripId(user.id)
            setUserTripSecret(user.secret)
        }
        // putString with null removes the key, so after saveUser(null) each of these fields reads
        // back as null. debugClient becomes false, and the access-token expiration is stored as 0.
        setUserName(user?.name)
        setUserEmail(user?.email)
        setProfilePictureUrl(user?.profilePictureUrl)
        setAccessToken(user?.accessToken)
        setRefreshToken(user?.refreshToken)
        setAccessTokenExpiration(user?.accessTokenExpiration)
        setTokenScope(user?.scope)
        setIdToken(user?.idToken)
        setRefreshTokenExpiration(user?.refreshTokenExpiration)
        setDebugClient(user?.debugClient ?: false)
        setAccountId(user?.accountId)
        tripUserId = user?.tripUserId
    }

    companion object
}

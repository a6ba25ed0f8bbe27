/*
 * Holds a user's identity, credentials and optional device details, and works out whether a bearer
 * header can be built and how long the access token stays usable.
 */
package com.brarivia.brarivia.data.model.user

import java.util.Date

data class User(
    val id: String,
    val secret: String,
    val name: String?,
    val email: String?,
    val profilePictureUrl: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val accessTokenExpiration: Date?,
    val device: Device?,
    val debugClient: Boolean = false,
    val accountId: String? = null,
    val tripUserId: String? = null,
    val scope: String?,
    val idToken: String?,
    val refreshTokenExpiration: String?
) {
    val authorizationHeader: String? get() = if (isIAMUser) "Bearer $accessToken" else null

    val isIAMUser get() = accessToken != null

    /**
     * Clamps at zero after subtracting the tolerance: 60000 ms left with a 10000 tolerance gives
     * 50000, and a null expiration gives 0.
     */
    fun getRemainingAccessTokenTimeInMs(expiryTimeToleranceMs: Long): Long =
        accessTokenExpiration?.let { maxOf(0L, it.time - System.currentTimeMillis() - expiryTimeToleranceMs) } ?: 0L

    /**
     * A non-blank secret is enough on its own, even if the token has expired.
     */
    fun hasValidCredentials(expiryTimeToleranceMs: Long = 0) =
        !secret.isBlank() || getRemainingAccessTokenTimeInMs(expiryTimeToleranceMs) > 0


    data class Device(
        val token: String,
        val name: String,
        val platform: String,
        val appId: String,
        val appVersion: String,
        val domainId: String,
        val locale: String
    )
}

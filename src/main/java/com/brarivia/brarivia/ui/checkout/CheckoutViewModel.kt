/*
 * Drives checkout for one offer, whose id comes from saved state. Analytics and recent-offer
 * updates both look up the matching entry in the recently viewed offers repository and do nothing
 * when it is absent. syncCheckoutCookies reduces the checkout address to an https origin and
 * writes auth cookies there, refreshing credentials first for IAM users. A booking can be held
 * between calls via setBooking and read back with getBooking or hasBooking.
 */
package com.brarivia.brarivia.ui.checkout

import android.webkit.CookieManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics.AnalyticsEvent
import app.auth.AuthManager
import com.google.gson.Gson
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.login.JWTCookie
import config.FeatureConfig
import config.FeatureFlag
import config.UserConfig
import auth.KeycloakAuthManager
import app.monitoring3.OpsMessageHandler
import app.recent.RecentlyViewedOffersRepository
import io.reactivex.Completable
import java.net.URI
import java.net.URLEncoder
import java.util.Date

class CheckoutViewModel(
    private val authManager: AuthManager,
    private val userConfig: UserConfig,
    private val recentOfferService: RecentlyViewedOffersRepository,
    private val savedStateHandle: SavedStateHandle,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) : ViewModel() {

    companion object {
        private const val BUNDLE_KEY_OFFER_ID = "BUNDLE_KEY_OFFER_ID"
    }

    val offerId: String
        get() = savedStateHandle.get<Any>(BUNDLE_KEY_OFFER_ID).toString()

    /**
     * Kept only in this field, not in savedStateHandle, so unlike offerId it is not restored from
     * saved state.
     */
    private var booking: BookingEntity? = null

    fun trackAbandonedCart() {
        recentOfferService.getOffers().find { it.offerId == offerId }?.run {
            AnalyticsEvent.newBuilder("abandoned_cart").apply {
                putString("offerId", offerId)
                putString("location", location)
                putString("apartmentPhoto", imageUrl.toString())
                putString("checkin", from.toString())
                putString("checkout", to.toString())
                putInt("adults", adults)
                putInt("children", children)
                childrenAges?.let {
                    putString("childrenAges", it)
                }
            }.build().send()
        }
    }

    fun updateRecentOffer(bookingUrl: String?) {
        // The matching offer is copied with the current time and the given URL, which may be null,
        // and handed back to the repository; with no match nothing changes.
        recentOfferService.getOffers().find { it.offerId == offerId }?.run {
            // The rest of the values were copied from last recent offer
            val newOffer = this.copy(checkoutTimestamp = Date().time, checkoutUrl = bookingUrl)
            recentOfferService.addRecentlyViewedOffer(newOffer)
        }
    }

    fun removeRecentOffer() {
        recentOfferService.removeOfferById(offerId)
    }

    private fun buildJwtCookie(user: User): JWTCookie? {
        // Both tokens are required; if either is missing no cookie is built and the session is
        // marked not alive.
        val accessToken = user.accessToken ?: return null
        val refreshToken = user.refreshToken ?: return null
        return JWTCookie(
            accessToken,
            refresh_token = refreshToken,
            expires_in = user.getRemainingAccessTokenTimeInMs(0L) / 1000
        )
    }

    private fun setAuthCookies(user: User, url: String) {
        val cookieManager = CookieManager.getInstance()
        val jwtCookie = buildJwtCookie(user)
        val thereIsAuth = jwtCookie != null
        // The JSON is URL-encoded below because its quotes and commas cannot appear raw in a
        // cookie value.
        val jwt = if (thereIsAuth) Gson().toJson(jwtCookie) else ""
        // With Keycloak the token goes into the webview_jwt cookie instead of jwt
        val jwtCookieDomain = if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) "webview_jwt" else "jwt"
        cookieManager.setCookie(url, "$jwtCookieDomain=${URLEncoder.encode(jwt, Charsets.UTF_8.name())}; secure; HttpOnly")
        // jwt_alive records whether a token pair was found, so it is written even when the token
        // cookie has no content.
        cookieManager.setCookie(url, "jwt_alive=$thereIsAuth; secure; HttpOnly")
    }

    fun syncCheckoutCookies(url: String): Completable {
        val user = userConfig.getUser()
        val cookieUrl: String
        try {
            val uri = URI(url)
            // Only the host survives and https is forced, so port, path and query are dropped and
            // the cookies apply at the site root.
            cookieUrl = "${"https://"}${uri.host}${"/"}"
        } catch (e: Exception) {
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .errorType(RemoteLogMessage.ErrorType.OTHER)
                    .level(RemoteLogMessage.Level.Error)
                    .tag(RemoteLogMessage.Tag.CHECKOUT)
                    .message("Malformed checkout url: $url")
                    .stackTrace(Exception(e).stackTraceToString())
                    .build()
            )
            // A parse failure is logged and returned as an error Completable rather than thrown,
            // so callers see it on subscription.
            return Completable.error(e)
        }
        return if (user.isIAMUser) {
            // Credentials are checked and updated first, then the cookies are
            // set from the user read again afterwards.
            val credentialsCheck = if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
                keycloakAuthManager.checkAndUpdateCredentials()
            } else {
                authManager.checkAndUpdateCredentials()
            }

            return credentialsCheck.andThen(
                Completable.fromAction { setAuthCookies(userConfig.getUser(), cookieUrl) }
            )
        } else {
            // Non-IAM users get cookies written immediately at call time, before anyone
            // subscribes.
            setAuthCookies(user, cookieUrl)
            Completable.complete()
        }
    }

    fun setBooking(booking: BookingEntity?) {
        this.booking = booking
    }

    fun getBooking(): BookingEntity? {
        return booking
    }

    fun hasBooking(): Boolean {
        return booking != null
    }

    fun trackPurchasedCart() {
        // Sends only the offer id, with no lookup of the recent offer.
        AnalyticsEvent.newBuilder("purchased_cart").apply {
            putString("offerId", offerId)
        }.build().send()
    }
}

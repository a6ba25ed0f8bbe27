/*
 * Prepares the WebView cookie store before a checkout page loads by handing the signed-in user's
 * tokens to that page's host. syncCheckoutCookies reduces the page URL to an https origin. It then
 * either writes the cookies at once or, for IAM users, first runs a credentials check through the
 * Keycloak or the other auth manager, chosen by a feature flag. buildJwtCookie supplies the token
 * payload that setWebViewCookies serialises to JSON and stores.
 */
package com.brarivia.brarivia.ui.webview

import app.auth.AuthManager
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.login.JWTCookie
import config.FeatureConfig
import config.FeatureFlag
import config.UserConfig
import java.net.URI
import java.net.URLEncoder
import auth.KeycloakAuthManager
import app.monitoring3.OpsMessageHandler
import io.reactivex.Completable

class BrariviaWebViewModel constructor(
  private val authManager: AuthManager,
  private val userConfig: UserConfig,
  private val keycloakAuthManager: KeycloakAuthManager,
  private val featureConfig: FeatureConfig
) : ViewModel() {

  private fun buildJwtCookie(user: User): JWTCookie? {
    // Both tokens are required; missing either gives null, which later yields an empty jwt value
    // and jwt_alive=false.
    val accessToken = user.accessToken ?: return null
    val refreshToken = user.refreshToken ?: return null
    // Milliseconds become whole seconds by integer division, e.g. 90500 ms gives 90.
    val accessTokenAliveSecondsRemaining = user.getRemainingAccessTokenTimeInMs(0L) / 1000
    return JWTCookie(
      access_token = accessToken,
      refresh_token = refreshToken,
      expires_in = accessTokenAliveSecondsRemaining
    )
  }

  private fun setWebViewCookies(user: User, url: String) {
    val cookieManager = CookieManager.getInstance()
    cookieManager.flush()

    val jwtCookie = buildJwtCookie(user)
    val jwtAlive = if (jwtCookie != null) "true" else "false"
    val jwt = if (jwtCookie != null) Gson().toJson(jwtCookie) else ""

    // The flag changes only the cookie name, webview_jwt or jwt; the URL-encoded JSON value is the
    // same in both branches.
    if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
      cookieManager.setCookie(
        url,
        ("webview_jwt=" + URLEncoder.encode(jwt, Charsets.UTF_8.name())) + "; secure; HttpOnly"
      )
    } else {
      cookieManager.setCookie(
        url,
        "jwt=" + URLEncoder.encode(jwt, Charsets.UTF_8.name()) + "; secure; HttpOnly"
      )
    }

    cookieManager.setCookie(url, "jwt_alive=$jwtAlive; secure; HttpOnly")
  }

  fun syncCheckoutCookies(url: String): Completable {
    val user = userConfig.getCurrentUser()
    // Only the host is kept, with https forced and path and query dropped, so the cookies are set
    // for the whole site.
    val cookieUrl = try {
      "https://${URI(url).host}/"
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
      // The error is returned rather than thrown, so callers see it when they subscribe.
      return Completable.error(e)
    }

    // Non-IAM users get their cookies written during this call itself, not on subscription.
    if (!user.isIAMUser) {
      setWebViewCookies(user, cookieUrl)
      return Completable.complete()
    }

    // If the credentials check fails, andThen never runs the cookie step, so no cookies are
    // written.
    val ticketCompletable: Completable =
      if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
        keycloakAuthManager.checkAndUpdateCredentials()
      } else {
        authManager.checkAndUpdateCredentials()
      }

    // Cookies are set from the user as stored after the credentials check
    return ticketCompletable.andThen(
      Completable.fromAction {
        val updatedUser = userConfig.getCurrentUser()
        setWebViewCookies(updatedUser, cookieUrl)
      }
    )
  }
}

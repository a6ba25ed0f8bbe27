/*
 * Drives the reservation cancellation screen. cancelReservation builds the cancel URL and
 * refreshes credentials through one of two auth managers, chosen by a feature flag. It then writes
 * jwt cookies for the URL's host into the WebView CookieManager and publishes Initialized with
 * that URL. An unparseable URL or a failed refresh is logged through OpsMessageHandler and
 * published as Error. reset, confirm and dismiss only move the state.
 */
package com.brarivia.brarivia.ui.booking.cancellation

import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import app.auth.AuthManager
import auth.KeycloakAuthManager
import com.google.gson.Gson
import config.DomainManager
import config.FeatureConfig
import config.FeatureFlag
import config.InstanceConfig
import config.UserConfig
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.login.JWTCookie
import com.brarivia.brarivia.ui.booking.cancellation.CancellationState.ConfirmedState
import com.brarivia.brarivia.ui.booking.cancellation.CancellationState.DismissedState
import com.brarivia.brarivia.ui.booking.cancellation.CancellationState.Error
import com.brarivia.brarivia.ui.booking.cancellation.CancellationState.IdleState
import com.brarivia.brarivia.ui.booking.cancellation.CancellationState.Initialized
import app.monitoring3.OpsMessageHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CancellationViewModel(
    private val authManager: AuthManager,
    private val userConfig: UserConfig,
    private val domainManager: DomainManager,
    private val appInfo: AppInfo,
    private val instanceConfig: InstanceConfig,
    private val keycloakAuthManager: KeycloakAuthManager,
    private val featureConfig: FeatureConfig
) : ViewModel() {

    /**
     * Holds the credential-refresh subscription so onCleared can dispose it.
     */
    private val disposables = CompositeDisposable()

    private val mutableState = MutableStateFlow<CancellationState>(IdleState)
    val state: StateFlow<CancellationState> = mutableState

    fun cancelReservation(uuid: String) {
        val cancelUrl = buildCancelUrl(uuid)
        val user = userConfig.getUser()

        val rootUrl = try {
            "https://${URI(cancelUrl).host}/"
        } catch (t: Exception) {
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .errorType(RemoteLogMessage.ErrorType.OTHER)
                    .level(RemoteLogMessage.Level.Error)
                    .tag(RemoteLogMessage.Tag.CANCELLATION)
                    .message("Malformed cancellation url: $cancelUrl")
                    .stackTrace(Exception(t).stackTraceToString())
                    .build()
            )
            setState(Error("Malformed cancellation url"))
            return
        }

        // Non-IAM users get cookies from their current tokens right away. Every user gets them
        // rewritten after the refresh below.
        if (!user.isIAMUser) {
            setCookies(user, rootUrl)
        }

        val authCompletable = if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            keycloakAuthManager.checkAndUpdateCredentials()
        } else {
            authManager.checkAndUpdateCredentials()
        }

        // Runs the refresh on the io scheduler and then rewrites the cookies. It re-reads the user
        // so any refreshed tokens are used. Results are observed on the main thread, where
        // onComplete exposes the URL as Initialized and onError logs and publishes Error.
        authCompletable
            .andThen(Completable.fromCallable { setCookies(userConfig.getUser(), rootUrl) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .errorType(RemoteLogMessage.ErrorType.OTHER)
                            .level(RemoteLogMessage.Level.Error)
                            .tag(RemoteLogMessage.Tag.CANCELLATION)
                            .message("Error updating credentials and updating cookies")
                            .stackTrace(throwable.stackTraceToString())
                            .build()
                    )
                    setState(Error("Error updating credentials and updating cookies"))
                },
                onComplete = { setState(Initialized(cancelUrl)) }
            ).addTo(disposables)
    }

    private fun buildCancelUrl(uuid: String): String {
        val cancelUri = Uri.parse(domainManager.getCurrentDomain().hostname)
            .buildUpon()
            .appendPath("reservations")
            .appendPath(uuid)
            .appendPath("cancel")
            .appendQueryParameter("auid", instanceConfig.getCurrent().id)
            .appendQueryParameter("uuid", instanceConfig.getCurrent().id)
            .appendQueryParameter("frontendType", "android")
            .appendQueryParameter(
                "embeddingClient",
                "android-${appInfo.packageName}-${appInfo.versionName}"
            )
            .build()
        return cancelUri.toString()
    }

    /**
     * Callers pass the host root here, not the full cancel URL. Two cookies are written, both
     * marked secure and HttpOnly. jwt holds the URL-encoded JSON of the JWTCookie, or an empty
     * value when tokens are missing. jwt_alive is "true" or "false" to match.
     */
    private fun setCookies(user: User, cancelUrl: String) {
        val cookieManager = CookieManager.getInstance()
        val jwtCookie = buildJwtCookie(user)
        val jwtAlive = jwtCookie != null
        cookieManager.setCookie(
            cancelUrl,
            "jwt=${URLEncoder.encode(
                if (jwtCookie != null) Gson().toJson(jwtCookie) else "",
                Charsets.UTF_8.name()
            )}; secure; HttpOnly"
        )
        cookieManager.setCookie(cancelUrl, "jwt_alive=$jwtAlive; secure; HttpOnly")
    }

    /**
     * Returns null when either the access or refresh token is missing. expires_in is in whole
     * seconds, so 90500 ms remaining becomes 90.
     */
    private fun buildJwtCookie(user: User): JWTCookie? {
        val accessToken = user.accessToken ?: return null
        val refreshToken = user.refreshToken ?: return null
        return JWTCookie(
            accessToken,
            refresh_token = refreshToken,
            expires_in = user.getRemainingAccessTokenTimeInMs(0L) / 1000L
        )
    }

    /**
     * Equality is by value, so publishing an Error with the same message twice leaves the state
     * unchanged.
     */
    private fun setState(newState: CancellationState) {
        if (mutableState.value != newState) {
            mutableState.value = newState
        }
    }

    /**
     * Disposing stops a pending refresh from calling setState after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * reset, confirm and dismiss set fixed states and can be called at any time, even while a
     * refresh is still in flight.
     */
    fun reset() {
        setState(IdleState)
    }

    fun confirm() {
        setState(ConfirmedState)
    }

    fun dismiss() {
        setState(DismissedState)
    }
}

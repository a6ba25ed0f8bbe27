/*
 * A function object that turns one refresh failure into one monitoring report and returns nothing,
 * so it can be passed wherever a (Throwable) -> Unit callback is expected.
 */
package app.auth

import app.monitoring3.Monitoring
import monitoring.model.ErrorEvent
import monitoring.model.ErrorType
import monitoring.model.Level

/**
 * Reports a failed access-token refresh to monitoring with an auth tag; the error is still passed
 * on to the subscriber.
 */
internal object RefreshAccessTokenErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Only the message and method name differ from the OAuth-token handler.
        Monitoring.onError(
            ErrorEvent(
                "Could not refresh access token",
                Level.Error,
                stackTrace = it.stackTraceToString(),
                errorType = ErrorType.Network,
                tags = listOf("auth"),
                method = "refreshAccessTokenIfNeeded"
            )
        )
    }
}

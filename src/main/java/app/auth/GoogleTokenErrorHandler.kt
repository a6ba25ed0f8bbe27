package app.auth

import app.monitoring3.Monitoring
import errors.AppError
import errors.ErrorCategory
import errors.ErrorSeverity

/**
 * Reports a failed Google token exchange to monitoring with an auth group tag; the error is still
 * passed on to the subscriber.
 */
internal object GoogleTokenErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Monitoring.onError(
            AppError(
                "Could not get token for Google Sign In",
                ErrorSeverity.Error,
                error = it.stackTraceToString(),
                category = ErrorCategory.Logical,
                groups = listOf("auth"),
                function = "getOAuthToken - Google Sign In"
            )
        )
    }
}

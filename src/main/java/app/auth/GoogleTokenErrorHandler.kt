/*
 * Reports a failed Google ID-token exchange to Monitoring as an error-level logical event tagged
 * auth, with a method label and the stack trace.
 */
package app.auth

import app.monitoring3.Monitoring
import monitoring.model.ErrorEvent as AppError
import monitoring.model.ErrorType as ErrorCategory
import monitoring.model.Level as ErrorSeverity

internal object GoogleTokenErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Called from doOnError, so reporting does not stop the error from reaching the sign-in
        // caller.
        Monitoring.onError(
            AppError(
                "Could not get token for Google Sign In",
                ErrorSeverity.Error,
                stackTrace = it.stackTraceToString(),
                errorType = ErrorCategory.Logical,
                tags = listOf("auth"),
                method = "getOAuthToken - Google Sign In"
            )
        )
    }
}

/*
 * Reports a failed construction-time credential check to Monitoring as an error-level event that
 * carries the throwable's full stack trace.
 */
package app.auth

import app.monitoring3.Monitoring
import monitoring.model.ErrorEvent as AppError
import monitoring.model.ErrorType as ErrorCategory
import monitoring.model.Level as ErrorSeverity

internal object CheckCredentialsErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Every failure here is categorised as Network, whatever the actual throwable is.
        Monitoring.onError(
            AppError(
                "Check and update credentials could not complete",
                ErrorSeverity.Error,
                stackTrace = error.stackTraceToString(),
                errorType = ErrorCategory.Network
            )
        )
    }

}

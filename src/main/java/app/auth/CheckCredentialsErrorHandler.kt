package app.auth

import app.monitoring3.Monitoring
import errors.AppError
import errors.ErrorCategory
import errors.ErrorSeverity

/**
 * Reports a failed startup credential check to monitoring as a network error; the failure is only
 * logged and not rethrown.
 */
internal object CheckCredentialsErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Monitoring.onError(
            AppError(
                "Check and update credentials could not complete",
                ErrorSeverity.Error,
                error = error.stackTraceToString(),
                category = ErrorCategory.Network
            )
        )
    }

}

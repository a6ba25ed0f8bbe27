package com.brarivia.brarivia.ui.trip.content

import errors.ExceptionEvent
import errors.Severity
import app.monitoring3.Monitoring

/**
 * Reports a failed date update to monitoring; the throwable itself is not passed on.
 */
internal object UpdateDatesErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Monitoring.onError(
            ExceptionEvent(
                message = "Could not update trip dates",
                severity = Severity.Error,
                methodName = "updateTrip"
            )
        )
    }
}

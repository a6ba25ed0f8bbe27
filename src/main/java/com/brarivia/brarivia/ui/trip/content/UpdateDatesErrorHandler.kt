/*
 * Reports a failed trip date update to Monitoring as an Error-level event built only from a fixed
 * message and method name.
 */
package com.brarivia.brarivia.ui.trip.content

import monitoring.model.ErrorEvent as ExceptionEvent
import monitoring.model.Level as Severity
import app.monitoring3.Monitoring

internal object UpdateDatesErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Monitoring.onError(
            ExceptionEvent(
                message = "Could not update trip dates",
                level = Severity.Error,
                method = "updateTrip"
            )
        )
    }
}

/*
 * Reports a failure to clear the bookings database to Monitoring as a data-category error event.
 */
package com.brarivia.brarivia.login.viewmodel

import monitoring.model.ErrorType as Category
import monitoring.model.ErrorEvent
import monitoring.model.Level as Severity
import app.monitoring3.Monitoring

object BookingsDbClearErrorLogger : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            // The stackTrace field receives only the throwable's message, not its trace, and is
            // null when the throwable has no message.
            Monitoring.onError(
                    ErrorEvent(
                        message = "Could not clear Bookings DB",
                        level = Severity.Error,
                        errorType = Category.Data,
                        stackTrace = t.message
                    )
            )
        }
    }

/*
 * Reports a failure to clear the trips database to Monitoring as an Error-level, data-category
 * event.
 */
package com.brarivia.brarivia.login.viewmodel

import monitoring.model.ErrorType as Category
import monitoring.model.ErrorEvent
import monitoring.model.Level as Severity
import app.monitoring3.Monitoring

object TripsDbClearErrorLogger : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            // Only the throwable's message is sent as stackTrace, so the event holds no frames and
            // the field is null when there is no message.
            Monitoring.onError(
                    ErrorEvent(
                        message = "Could not clear Trips DB",
                        level = Severity.Error,
                        errorType = Category.Data,
                        stackTrace = t.message
                    )
            )
        }
    }

/*
 * Reports a throwable to Monitoring as an Error-level, data-category event that uses the
 * throwable's message as its text.
 */
package com.brarivia.brarivia.login.viewmodel

import monitoring.model.ErrorType as Category
import monitoring.model.ErrorEvent
import monitoring.model.Level as Severity
import app.monitoring3.Monitoring

object LoginErrorLogger : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            // Calling toString on a null message gives the text "null", so the event always has a
            // message string.
            Monitoring.onError(
                    ErrorEvent(
                        message = t.message.toString(),
                        level = Severity.Error,
                        errorType = Category.Data
                    )
            )
        }
    }

/*
 * Handles a throwable by printing its stack trace locally and sending an Error-level, DATA-type
 * message through OpsMessageHandler.
 */
package com.brarivia.brarivia.login.viewmodel

import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import app.monitoring3.OpsMessageHandler

object ExceptionLogger : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            t.printStackTrace()
            // The throwable becomes the cause of a new Exception before it goes to the builder.
            val message = OpsMessageBuilder()
                .exception(Exception(t))
                .level(RemoteLogMessage.Level.Error)
                .errorType(RemoteLogMessage.ErrorType.DATA)
                .build()
            OpsMessageHandler.handle(message)
        }
    }

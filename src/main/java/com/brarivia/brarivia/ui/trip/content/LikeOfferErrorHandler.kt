/*
 * Handles a failed like toggle: prints the stack trace, then wraps the throwable as the cause of a
 * new Exception and sends it to OpsMessageHandler as an Error-level DATA message.
 */
package com.brarivia.brarivia.ui.trip.content

import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import app.monitoring3.OpsMessageHandler

internal object LikeOfferErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        it.printStackTrace()
        OpsMessageBuilder()
            .exception(Exception(it))
            .level(RemoteLogMessage.Level.Error)
            .errorType(RemoteLogMessage.ErrorType.DATA)
            .build()
            .also { message ->
                OpsMessageHandler.handle(message)
            }
    }
}

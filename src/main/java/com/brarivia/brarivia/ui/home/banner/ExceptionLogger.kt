/*
 * Forwards any error, such as a failed banner load, to OpsMessageHandler as an error-level data
 * report; because it is a (Throwable) -> Unit, it can be passed straight in as an Rx onError
 * callback.
 */
package com.brarivia.brarivia.ui.home.banner

import app.monitoring3.OpsMessageHandler
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage

internal object ExceptionLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        OpsMessageHandler.handle(
            OpsMessageBuilder()
                .exception(Exception(e))
                .level(RemoteLogMessage.Level.Error)
                .errorType(RemoteLogMessage.ErrorType.DATA)
                .build()
        )
    }
}

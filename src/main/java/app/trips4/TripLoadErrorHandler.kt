/*
 * Reports a failed trip load by printing the stack trace and then sending it to OpsMessageHandler
 * as an error-level data message.
 */
package app.trips4

import app.monitoring3.OpsMessageHandler
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage

internal object TripLoadErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        // The throwable is wrapped in a new Exception.
        OpsMessageHandler.handle(
            OpsMessageBuilder()
                .exception(Exception(it))
                .level(RemoteLogMessage.Level.Error)
                .errorType(RemoteLogMessage.ErrorType.DATA)
                .build()
        )
    }
}

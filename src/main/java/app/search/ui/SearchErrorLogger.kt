package app.search.ui

import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import app.monitoring3.OpsMessageHandler

// Reports the failure as a data error to the ops log.
internal object SearchErrorLogger : (Throwable) -> Unit {

    /**
     * Prints the trace locally, then wraps the throwable in an Exception, since the builder takes
     * an Exception.
     */
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        OpsMessageHandler.handle(
            OpsMessageBuilder().exception(Exception(it)).level(RemoteLogMessage.Level.Error)
                .errorType(RemoteLogMessage.ErrorType.DATA).build()
        )
    }
}

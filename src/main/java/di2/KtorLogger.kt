/*
 * Forwards each Ktor logging message to Napier at debug level, tagged KtorHttpClient.
 */
package di2

import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Napier
import io.ktor.client.plugins.logging.Logger

internal class KtorLogger : Logger {
    override fun log(message: String) {
        Napier.log(LogLevel.DEBUG, "KtorHttpClient", message = message)
    }
}

/*
 * Posts lists of monitoring records as JSON through the injected Ktor HttpClient to paths under
 * baseUrl. Performance and app-open lists share the performance path; error lists use the errors
 * path. Each send catches any Exception and logs it with Napier instead of rethrowing.
 */
package app.monitoring2

import app.config.BackendEnvironment
import core.AppConfiguration
import core.BaseApi
import datasource.ErrorEventDto
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.github.aakira.napier.Napier

class MonitoringApi(
    private val client: HttpClient,
    appConfiguration: AppConfiguration,
    backendEnvironment: BackendEnvironment
) : BaseApi(appConfiguration, backendEnvironment) {

    /**
     * Always resolves to the LIVE environment's base URL, regardless of the backendEnvironment
     * passed to the constructor (or to the host that the "brarivia.backend" setting names).
     */
    override val baseUrl: String
        get() = hostOr(BackendEnvironment.LIVE.baseUrl)

    /**
     * A null list is handed to setBody unchanged, and nothing is returned, so callers cannot tell
     * whether the post succeeded.
     */
    suspend fun sendMonitoringEvents(monitoringEvents: List<MonitoringEventDto>?) {
        try {
            client.post {
                // baseUrl is read on every call, so hostOr is evaluated at send time, not at
                // construction.
                url("$baseUrl/api/monitoring/apps/performance")
                contentType(ContentType.Application.Json)
                setBody(monitoringEvents)
            }
        } catch (e: Exception) {
            // Logging replaces rethrowing, so a failed request still ends the call normally.
            Napier.e(
                "Error sending monitoring events:{${e.message}}",
                e
            )
        }
    }

    // App-open events are performance records, so they go to the performance endpoint only.
    suspend fun appOpenEvents(appOpenEventDto: List<AppOpenEventDto>?) {
        try {
            client.post {
                url("$baseUrl/api/monitoring/apps/performance")
                contentType(ContentType.Application.Json)
                setBody(appOpenEventDto)
            }
        } catch (e: Exception) {
            Napier.e(
                "Error sending appOpen events:{${e.message}}",
                e
            )
        }
    }

    /**
     * Only this method posts to the errors path.
     */
    suspend fun sendErrorEvents(errorEvents: List<ErrorEventDto>?) {
        try {
            client.post {
                url("$baseUrl/api/monitoring/apps/errors")
                contentType(ContentType.Application.Json)
                setBody(errorEvents)
            }
        } catch (e: Exception) {
            Napier.e(
                "Error sending error events:{${e.message}}",
                e
            )
        }
    }
}

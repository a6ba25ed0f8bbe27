/*
 * Sends one POST per batch to the tracking path under the base URL that BaseApi provides, with the
 * user id as a query parameter and the event list as the JSON body.
 */
package analytics.datasource

import app.config.BackendEnvironment
import core.AppConfiguration
import core.BaseApi
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Posts batches of analytics events to the backend's tracking endpoint. Failures are thrown to
 * the caller, which logs them.
 */
class AnalyticsRepository(
    private val client: HttpClient,
    appConfiguration: AppConfiguration,
    backendEnvironment: BackendEnvironment
) : BaseApi(appConfiguration, backendEnvironment) {

    /**
     * Suspends until the call completes; an empty list is posted as well.
     */
    internal suspend fun send(events: List<AnalyticsEventDto>, userId: String) {
        client.post {
            url("$baseUrl/api/analytics/apps/events")
            parameter("userId", userId)
            contentType(ContentType.Application.Json)
            setBody(events)
        }
    }
}

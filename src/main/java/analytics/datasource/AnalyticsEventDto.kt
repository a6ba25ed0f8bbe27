/*
 * Models one analytics event for serialization, bundling custom event data, user data,
 * environment, client timestamp, A/B test list and client version.
 */
package analytics.datasource

import analytics.model.EventType
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarivia.shared.analytics.datasource.AnalyticsEventDto")
internal data class AnalyticsEventDto(
    @Polymorphic
    val customEventData: DeepLinkRequest,
    val eventType: EventType,
    val genericData: GenericDataDto? = null,
    val href: String? = null,
    val userData: UserData,
    val clientTimestamp: Long,
    val environment: Environment,
    val abTests: List<String>,
    val clientVersion: String,
    val apiVersion: String = "V5",
    val clientType: String = "APP",
)

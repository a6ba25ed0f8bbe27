package analytics.datasource

import kotlinx.serialization.Serializable

/**
 * Base of the event payloads sent as AnalyticsEventDto.customEventData; each subclass is
 * encoded polymorphically under its SerialName.
 */
@Serializable
abstract class DeepLinkRequest

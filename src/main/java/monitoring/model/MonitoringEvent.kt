package monitoring.model

/**
 * A measurement sent to monitoring, e.g. how long search results took to load.
 */
data class MonitoringEvent(
    val message: String,
    val level: EventLevel? = null,
    val tags: List<String>? = null,
    val durations: Map<String, Int>? = null,
    val customData: Map<String, String>? = null,
)

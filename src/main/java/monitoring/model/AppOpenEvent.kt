package monitoring.model

/**
 * Sent once when the app opens.
 */
data class AppOpenEvent(
    val durations: Map<String, Int>? = null,
    val customData: Map<String, String>? = null,
)

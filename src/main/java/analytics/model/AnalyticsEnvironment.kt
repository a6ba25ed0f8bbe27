package analytics.model

/**
 * Device, app and website context of the analytics events, read once at start-up.
 */
data class AnalyticsEnvironment(
    val currency: String,
    val locale: String,
    val domain: String,
    val screenHeight: Int,
    val screenWidth: Int,
    val platform: String,
    val domainHostname: String,
    val userAgent: String,
    val clientVersion: String,
)

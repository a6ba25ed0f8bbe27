package analytics.datasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * AnalyticsEnvironment as sent with every event.
 */
@Serializable
@SerialName("com.brarivia.shared.analytics.datasource.Environment")
data class Environment(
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

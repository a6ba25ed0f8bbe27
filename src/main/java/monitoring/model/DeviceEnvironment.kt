package monitoring.model

/**
 * Device and user context sent along with every monitoring event.
 */
data class DeviceEnvironment(
    val uuid: String,
    val userId: String,
    val isLoggedIn: Boolean,
    val frontendType: FrontendType,
    val appVersion: String,
    val osVersion: String,
    val locale: String,
    val domainId: Int,
    val deviceName: String,
)

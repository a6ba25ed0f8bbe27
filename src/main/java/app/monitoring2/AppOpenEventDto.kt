/*
 * A serializable record for an app-open monitoring event. fromEvent builds it from device and user
 * details in DeviceEnvironment plus the event's durations and custom data. The SerialName fixes
 * the type name that kotlinx.serialization writes for polymorphic encoding.
 */
package app.monitoring2

import monitoring.model.DeviceEnvironment
import monitoring.model.AppOpenEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarivia.shared.monitoring.datasource.AppOpenEventDto")
data class AppOpenEventDto(
    val uuid: String,
    val userId: String,
    val isLoggedIn: Boolean,
    val frontendType: String,
    val osVersion: String,
    val appVersion: String,
    val locale: String,
    val domainId: Int,
    val tags: List<String>?,
    val durations: Map<String, Int>?,
    val customData: Map<String, String>?,
) {
    companion object {
        fun fromEvent(
            event: AppOpenEvent,
            environment: DeviceEnvironment
        ): AppOpenEventDto {
            return AppOpenEventDto(
                uuid = environment.uuid,
                userId = environment.userId,
                isLoggedIn = environment.isLoggedIn,
                frontendType = environment.frontendType.name.lowercase(),
                osVersion = environment.osVersion,
                appVersion = environment.appVersion,
                locale = environment.locale,
                domainId = environment.domainId,
                tags = listOf("app_open"),
                durations = event.durations,
                customData = event.customData
            )
        }
    }
}

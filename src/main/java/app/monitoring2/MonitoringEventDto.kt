/*
 * Combines a monitoring event with the device environment it was recorded on into one flat
 * serializable record. fromEvent copies identity, version, locale and domain fields from the
 * environment and message, tags, durations and custom data from the event.
 */
package app.monitoring2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import monitoring.model.DeviceEnvironment
import monitoring.model.MonitoringEvent
import java.util.Locale

/**
 * The SerialName fixes the serial name, so renaming or moving this class leaves the serialized
 * type name unchanged.
 */
@Serializable
@SerialName("com.brarivia.shared.monitoring.datasource.MonitoringEventDto")
data class MonitoringEventDto(
    val uuid: String,
    val userId: String,
    val isLoggedIn: Boolean,
    val frontendType: String,
    val osVersion: String,
    val appVersion: String,
    val locale: String,
    val domainId: Int,
    val tags: List<String>?,
    val message: String?,
    val viewId: String?,
    val durations: Map<String, Int>?,
    val customData: Map<String, String>?
) {
    companion object {
        fun fromEvent(event: MonitoringEvent, environment: DeviceEnvironment): MonitoringEventDto {
            // frontendType is lowercased with Locale.ROOT so the device locale cannot change the
            // result; a constant named MOBILE_APP becomes mobile_app. viewId takes the name of the
            // event's level, or null when the level is null.
            return MonitoringEventDto(
                uuid = environment.uuid,
                userId = environment.userId,
                isLoggedIn = environment.isLoggedIn,
                frontendType = environment.frontendType.name.lowercase(Locale.ROOT),
                osVersion = environment.osVersion,
                appVersion = environment.appVersion,
                locale = environment.locale,
                domainId = environment.domainId,
                message = event.message,
                viewId = event.level?.name,
                tags = event.tags,
                durations = event.durations,
                customData = event.customData
            )
        }
    }
}

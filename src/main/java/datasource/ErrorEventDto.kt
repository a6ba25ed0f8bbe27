/*
 * Flattens one error event and the device environment it happened in into a single serializable
 * record, so each error carries who, where and on which app build it occurred; instances are built
 * through fromEvent.
 */
package datasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import monitoring.model.DeviceEnvironment

/**
 * The explicit serial name fixes the identifier this type is serialized under, so moving or
 * renaming the Kotlin class does not change it.
 */
@Serializable
@SerialName("com.brarivia.shared.monitoring.datasource.ErrorEventDto")
data class ErrorEventDto(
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
        val level: String?,
        val url: String?,
        val method: String?,
        val errorCode: Int?,
        val errorType: String?,
        val stackTrace: String?,
        val customData: Map<String, String>?
) {
    companion object {
        /**
         * Environment fields are copied as-is, except that frontendType's name is lowercased, so
         * "WEB" becomes "web". Level keeps its name's case, a null errorType yields null, and the
         * other event fields, nullable ones included, pass through unchanged.
         */
        fun fromEvent(event: monitoring.model.ErrorEvent, environment: DeviceEnvironment) =
            ErrorEventDto(
                uuid = environment.uuid,
                userId = environment.userId,
                isLoggedIn = environment.isLoggedIn,
                frontendType = environment.frontendType.name.lowercase(),
                osVersion = environment.osVersion,
                appVersion = environment.appVersion,
                locale = environment.locale,
                domainId = environment.domainId,

                tags = event.tags,
                message = event.message,
                level = event.level.name,
                url = event.url,
                method = event.method,
                errorCode = event.errorCode,
                errorType = event.errorType?.name,
                stackTrace = event.stackTrace,
                customData = event.customData
        )
    }
}

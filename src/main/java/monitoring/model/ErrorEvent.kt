/*
 * Holds one reported error or log entry as a serializable record; only message and level lack
 * defaults.
 */
package monitoring.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized output identifies this type by the explicit serial name, not by its Kotlin package.
 */
@Serializable
@SerialName("com.brarivia.shared.monitoring.model.ErrorEvent")
data class ErrorEvent(
    val message: String,
    val level: Level,
    val errorCode: Int? = null,
    val errorType: ErrorType? = null,
    val stackTrace: String? = null,
    val tags: List<String>? = null,
    val method: String? = null,
    val url: String? = null,
    val customData: Map<String, String>? = null
)

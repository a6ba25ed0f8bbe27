/*
 * Serializable severity that every error event carries in its level field.
 */
package monitoring.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarivia.shared.monitoring.model.Level")
enum class Level {
    Error, Warning, Info
}

/*
 * Serializable enum of two client platform kinds, under a fixed serial name.
 */
package monitoring.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarivia.shared.monitoring.model.FrontendType")
enum class FrontendType {
    Android, IOS
}

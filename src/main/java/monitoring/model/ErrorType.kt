/*
 * Serializable categories an error event can carry in its optional errorType field.
 */
package monitoring.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarivia.shared.monitoring.model.ErrorType")
enum class ErrorType {
    Network, Data, UI, Logical, System, Unknown
}

/*
 * Serializable priority levels whose integer factor grows from Low (1) to Immediate (20).
 */
package monitoring.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarivia.shared.monitoring.model.MessagePriority")
enum class MessagePriority(val factor: Int) {
    Low(1), Normal(6), Immediate(20)
}

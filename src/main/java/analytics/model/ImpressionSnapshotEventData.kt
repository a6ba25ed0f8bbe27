/*
 * Groups a list of impression events into one serializable snapshot payload with a fixed serial
 * name.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarivia.shared.analytics.model.ImpressionSnapshotEventData")
data class ImpressionSnapshotEventData(
    val snapshot: List<ImpressionEventData>,
)

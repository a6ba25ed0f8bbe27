/*
 * Wraps a list of impressions as one serializable snapshot, a DeepLinkRequest subtype.
 */
package analytics.datasource

import kotlinx.serialization.Serializable

@Serializable
data class ImpressionSnapshotEventDataDto(
    val snapshot: List<ImpressionEventDataDto>
): DeepLinkRequest()

/*
 * Attribution data that serves as a DeepLinkRequest subtype, usable as an event's custom data.
 */
package analytics.datasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * firstOpen defaults to false; the nested adjust record is required.
 */
@Serializable
@SerialName("com.brarivia.shared.analytics.datasource.AttributionEventDataDto")
internal data class AttributionEventDataDto(
    val firstOpen: Boolean = false,
    val adjust: AdjustDto,
) : DeepLinkRequest() {

    @Serializable
    @SerialName("com.brarivia.shared.analytics.datasource.AttributionEventDataDto.AdjustDto")
    data class AdjustDto(
        val adId: String
    )
}

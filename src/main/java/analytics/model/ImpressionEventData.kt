/*
 * Serializable record of one offer impression: offer id, time in view, price and search context.
 * Only offerId and timeInView are non-null.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarivia.shared.analytics.model.ImpressionEventData")
data class ImpressionEventData(
    var offerId: String,
    var timeInView: Long,
    var isExactPrice: Boolean?,
    var pricePerNight: Float?,
    val searchSource: String?,
    val searchType: String?,
    val impressionType: String?,
)

/*
 * Serializable event payload that pairs an offer id with the user's input parameters for offer
 * details.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarivia.shared.analytics.model.OfferDetailsEventData")
data class OfferDetailsEventData(
    val offerId: String,
    val userInputParams: UserInputParams,
)

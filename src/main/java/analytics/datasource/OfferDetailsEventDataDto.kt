/*
 * Serializable DeepLinkRequest subtype pairing an offer id with UserInputParams.
 */
package analytics.datasource

import analytics.model.UserInputParams
import kotlinx.serialization.Serializable

@Serializable
data class OfferDetailsEventDataDto(
    val offerId: String,
    val userInputParams: UserInputParams
): DeepLinkRequest()

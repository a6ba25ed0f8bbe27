/*
 * Builds the description state for an offer and decides whether to offer translation, returning
 * null when there is no offer.
 */
package app.mapping

import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.ui.details.OfferDescriptionState

/**
 * Maps Offer description text and translation state.
 */
class DescriptionMapper {

    fun mapDescription(from: Offer?, languageId: String): OfferDescriptionState? {
        if (from == null) return null

        val description = from.offerDescription
        val isBookingCom = from.isBookingCom
        val descriptionLanguage = from.details?.descriptionLanguage
        // A null descriptionLanguage never equals the non-null languageId, so a missing language
        // turns translation on. Case is ignored, so "EN" matches "en".
        val showTranslation = !descriptionLanguage.equals(languageId, ignoreCase = true)

        return OfferDescriptionState(
            description = description,
            bookingCom = isBookingCom,
            showTranslate = showTranslation
        )
    }
}

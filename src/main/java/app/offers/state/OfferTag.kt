/*
 * Represents an offer tag: either text with a drawable icon, or unavailable.
 */
package app.offers.state

import androidx.annotation.DrawableRes

sealed class OfferTag {
    data class AvailableOfferTag(
        val tag: String,
        @DrawableRes val icon: Int,
    ) : OfferTag()

    object UnavailableOfferTag : OfferTag()
}

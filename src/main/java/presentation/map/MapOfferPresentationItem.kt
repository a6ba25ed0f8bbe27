/*
 * Builds the display-ready model for an offer card on the map, deriving badges, formatted texts
 * and the photo from the Offer through extension helpers and BookingFormatter. create is a plain
 * mapping: each field is computed once from the offer, currency and locale. The offer itself is
 * kept alongside, so callers still have the full object.
 */
package presentation.map

import app.analytics.BookingFormatter
import app.extensions.formatRating
import app.extensions.getFirstPhotoUrl
import app.extensions.getRatingCount
import app.extensions.hasDiscount
import app.extensions.hasFreeCancellation
import app.extensions.hasGreenBadge
import app.extensions.hasNewListingDiscount
import com.brarivia.brarivia.model.search.Offer
import java.util.Currency
import java.util.Locale

data class MapOfferPresentationItem(
    val id: String,
    val groupId: String,
    val title: String,
    val freeCancellable: Boolean,
    val newOffer: Boolean,
    val ecoOffer: Boolean,
    val price: String?,
    val reviewScore: String?,
    val reviewCount: Int?,
    val imageUrl: String?,
    val discountAmount: String?,
    val discounted: Boolean,
    val dateSelected: Boolean,
    val showImageOverlay: Boolean,
    val offer: Offer
){

    companion object {

        fun create(
            offer: Offer,
            currency: Currency,
            locale: Locale
        ): MapOfferPresentationItem {
            // Whether dates are set decides both the price shown and how the discount is worked
            // out, so this one flag feeds hasDiscount and getDiscountValue.
            val hasDateSelect = offer.dates != null
            val id = offer.id
            val groupId = offer.groupId
            val title = offer.details?.name.orEmpty()
            val freeCancellable = offer.hasFreeCancellation()
            val newOffer = offer.hasNewListingDiscount()
            val ecoOffer = offer.hasGreenBadge()
            val reviewScore = offer.formatRating()
            val reviewCount = offer.getRatingCount()
            val firstPhoto = offer.getFirstPhotoUrl()
            val discounted = offer.hasDiscount(hasDateSelect)
            // With no dates the daily rate is shown, and with dates the total. This picks the same
            // value as the map marker label, but here the result stays nullable instead of being
            // turned into an empty string.
            val price = BookingFormatter.formatCurrency(
                total = if (offer.dates == null) offer.price?.daily else offer.price?.total,
                currency = currency,
                locale = locale
            )
            val discountAmount = BookingFormatter.formatCurrency(
                total = offer.price?.getDiscountValue(hasDateSelect),
                currency = currency,
                locale = locale
            )
            val dateSelected = offer.dates != null
            // The overlay flag comes from the first photo only; with no photos, or a null flag, no
            // overlay is shown.
            val showImageOverlay = offer.photos?.firstOrNull()?.overlay ?: false

            return MapOfferPresentationItem(
                id = id,
                groupId = groupId,
                title = title,
                freeCancellable = freeCancellable,
                newOffer = newOffer,
                ecoOffer = ecoOffer,
                price = price,
                reviewScore = reviewScore,
                reviewCount = reviewCount,
                imageUrl = firstPhoto,
                discountAmount = discountAmount,
                discounted = discounted,
                dateSelected = dateSelected,
                showImageOverlay= showImageOverlay,
                offer = offer
            )
        }
    }
}

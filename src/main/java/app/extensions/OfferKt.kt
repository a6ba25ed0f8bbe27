/*
 * Derives display flags, a one-decimal rating string, joined group ids and a photo field from an
 * Offer's nullable fields.
 */
package app.extensions

import app.analytics.RangeMapper
import com.brarivia.brarivia.model.search.Offer
import kotlin.math.roundToInt

/**
 * A missing price counts as zero discount; any non-empty discounts list also qualifies.
 */
fun Offer.hasDiscount(datesSelected: Boolean) =
    (price?.getDiscountValue(datesSelected) ?: 0f) > 0f || !discounts.isNullOrEmpty()

/**
 * True whenever a freeCancellation value exists, whatever that value is.
 */
fun Offer.hasFreeCancellation(): Boolean = cancellationPolicy?.freeCancellation != null

fun List<Offer>.joinGroupIds(): String {
    return joinToString(",") { it.groupId }
}

fun Offer.hasNewListingDiscount(): Boolean {
    return discounts?.any { it.type == "NEW_LISTING" } ?: false
}

fun Offer.getRatingCount(): Int? {
    return rating?.count
}

fun Offer.formatRating(): String? {
    // Elvis binds tighter than >, so a null rating is treated as 0 and yields null.
    return if (rating?.value ?: 0 > 0) {
        val ratingNumber = RangeMapper.mapRange(rating?.value ?: 0, 0, 100, 0, 5)
        // Keeps one decimal, e.g. 3.87 becomes 38.7, rounds to 39, then 3.9; the format uses the
        // default locale.
        val roundedRating = (ratingNumber * 10).roundToInt() / 10.0f
        String.format("%.1f", roundedRating)
    } else {
        null
    }
}

fun Offer.hasGreenBadge(): Boolean {
    return tags?.find { it.id == "GREEN_BADGE" } != null
}

fun Offer.getFirstPhotoUrl(): String? {
    // Null when photos is null or empty.
    return photos?.firstOrNull()?.t
}

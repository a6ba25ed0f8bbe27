/*
 * Pairs an optional total discount amount with the individual discounts.
 */
package offers.discount

import com.brarivia.brarivia.model.PriceValue

data class OfferDiscount(
    val totalDiscount: PriceValue?,
    val discounts: List<Discount>,
)

/*
 * Models the kinds of discount an offer can carry as a closed set of variants. Each variant holds
 * a percentage, and every variant except NewListingWithoutDates also carries a price.
 */
package offers.discount

import com.brarivia.brarivia.model.PriceValue

sealed interface Discount {
    data class LastMinute(
        val percentage: Int,
        val price: PriceValue,
    ) : Discount

    data class EarlyBird(
        val percentage: Int,
        val price: PriceValue,
        val daysBeforeCheckIn: Int,
    ) : Discount

    data class LongStay(
        val percentage: Int,
        val price: PriceValue,
    ) : Discount

    data class NewListingWithoutDates(
        val percentage: Int,
    ) : Discount

    data class NewListingWithDates(
        val percentage: Int,
        val price: PriceValue,
    ) : Discount
}

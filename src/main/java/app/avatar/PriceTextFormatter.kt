/*
 * Amounts are taken from the local price; formatPrice turns a null or zero value into the free
 * label, while taxes call the currency formatter directly and so show zero as an amount.
 */
package app.avatar

import app.analytics.TextFormatter
import app.booking.payment.Cost
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.CostType

/**
 * Texts for the price parts of a booking: costs, taxes, deposits and payment rates. A free cost
 * or a zero amount shows the given free label.
 */
object PriceTextFormatter {

    /** The costs of the given types, in the order of the map, with null lists counted as empty. */
    fun filterCosts(
        bookingEntity: BookingEntity,
        costs: Map<CostType, List<BookingEntity.CostEntity>>,
        costTypes: List<CostType>,
    ): List<BookingEntity.CostEntity> =
        costs.filter { it.key in costTypes }.flatMap { it.value.orEmpty() }

    /** The cost's total, or its price per unit followed by the unit, e.g. "5 EUR / night". */
    fun formatCostValue(cost: BookingEntity.CostEntity, freeLabel: String): String? {
        // Order matters: the free flag wins over any amount, and a total wins over a per-unit
        // price.
        if (cost.free) return freeLabel
        cost.costTotal?.local?.let { return it.formatPrice(freeLabel) }
        // With neither a local total nor a local per-unit price there is nothing to show, so the
        // result is null.
        val perUnit = cost.costPerUnit?.local?.formatPrice(freeLabel) ?: return null
        // A blank or missing unit leaves only the per-unit price, without a trailing slash.
        return if (cost.costUnit.isNullOrBlank()) perUnit else "$perUnit / ${cost.costUnit}"
    }

    /** An included service shows the free label when it costs nothing, else its total. */
    fun formatServiceValue(cost: BookingEntity.CostEntity, freeLabel: String): String? =
        if (cost.free) freeLabel else cost.costTotal?.local?.formatPrice(freeLabel)

    fun formatOriginalPrice(price: BookingEntity.PriceValueEntity, freeLabel: String): String =
        price.formatPrice(freeLabel)

    fun getPaymentRates(bookingEntity: BookingEntity): List<BookingEntity.PaymentRate> =
        bookingEntity.bookingDetails.paymentRates.orEmpty()

    /** The booking's taxes as title and amount rows; empty when it has none. */
    fun taxes(bookingEntity: BookingEntity): List<Cost> =
        bookingEntity.bookingDetails.costs?.get(CostType.TAX).orEmpty()
            .map { cost ->
                val price = cost.costTotal?.local
                // A tax without a local total keeps its row with a null amount; a total with a
                // null value is formatted as 0 here, not as the free label.
                Cost(cost.label, price?.let { TextFormatter.formatCurrencyWithCode(it.value ?: 0f, it.currency) })
            }

    fun BookingEntity.PriceValueEntity.formatPrice(freeLabel: String): String {
        // A null value counts as 0, and only exactly 0f gives the free label.
        val amount = value ?: 0f
        return if (amount == 0f) freeLabel else TextFormatter.formatCurrencyWithCode(amount, currency)
    }
}

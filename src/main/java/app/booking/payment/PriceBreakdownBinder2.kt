/*
 * Fills the included-costs layout with a receipt-style breakdown for one booking: base price,
 * mandatory costs, selected options, a separate list of free included items, and the total. bind
 * clears the cost rows first and adds rows in that fixed order, so binding again rebuilds the list
 * instead of appending. Each row comes from InfoRowBinder. Amounts are formatted with formatPrice
 * and the localized free label, and the total through TextFormatter with its currency code.
 */
package app.booking.payment

import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.CostType
import com.brarivia.brarivia.model.BookingDetails
import app.databinding.IncludedCostsBinding
import app.extensions.animateShow as setVisible
import app.extensions.setGone
import app.analytics.TextFormatter
import app.avatar.PriceTextFormatter
import app.avatar.PriceTextFormatter.formatPrice

class PriceBreakdownBinder2(private val binding: IncludedCostsBinding) {

    /**
     * Read once at construction and passed to every price formatting call in this class.
     */
    private val freeLabel = binding.root.context.resources.getString(R.string.payment_info_free)

    fun bind(bookingDetails: BookingDetails) {
        val costs = bookingDetails.costsV2
        val priceReceipt = bookingDetails.receipt
        val priceBase = priceReceipt?.priceBase
        binding.layoutCosts.removeAllViews()

        addBasePrice(priceBase)
        addMandatoryCosts(costs)
        addOptionCosts(priceReceipt, costs)
        addIncludedCosts(costs)
        setTotal(priceReceipt?.priceTotal)
    }

    private fun addBasePrice(priceBase: BookingEntity.PriceDetailsEntity?) {
        val label = priceBase?.label
        val price = priceBase?.price
        // The row is skipped unless both label and price exist. A price without a local amount
        // still adds a row, with a null value text.
        if (label != null && price != null) {
            InfoRowBinder(binding.layoutCosts).bindTitleAndValue(label, price.local?.formatPrice(freeLabel))
                .also(binding.layoutCosts::addView)
        }
    }

    private fun addMandatoryCosts(costs: Map<CostType, List<BookingEntity.CostEntity>?>?) {
        // Each mandatory cost adds one row. All of them come before the costs paid on the spot.
        costs?.get(CostType.MANDATORY)?.forEach { cost ->
            InfoRowBinder(binding.layoutCosts).bindTitleAndValue(
                cost.label,
                cost.costTotal?.local?.formatPrice(freeLabel),
            ).also(binding.layoutCosts::addView)
        }
        costs?.get(CostType.MANDATORY_ON_SPOT)?.forEach { cost ->
            InfoRowBinder(binding.layoutCosts).bindTitleAndValue(
                cost.label,
                cost.costTotal?.local?.formatPrice(freeLabel),
            ).also(binding.layoutCosts::addView)
        }
    }

    private fun addIncludedCosts(costs: Map<CostType, List<BookingEntity.CostEntity>?>?) {
        // The included list is cleared here rather than in bind. The whole block is hidden when
        // there are no free mandatory costs.
        binding.layoutIncludedCostsList.removeAllViews()
        val includedCosts = filterCosts(costs ?: emptyMap(), listOf(CostType.MANDATORY_FREE))
            .map { cost -> Cost(cost.label, PriceTextFormatter.formatCostValue(cost, freeLabel)) }
        if (includedCosts.isNotEmpty()) binding.layoutIncludedCosts.setVisible(true) else binding.layoutIncludedCosts.setGone()
        includedCosts
            .forEach { cost ->
                InfoRowBinder(binding.layoutCosts).bindTitleOnly(cost.title)
                    .also(binding.layoutIncludedCostsList::addView)
            }
    }

    private fun addOptionCosts(
        priceReceipt: BookingEntity.PriceReceiptEntity?,
        costs: Map<CostType, List<BookingEntity.CostEntity>?>?,
    ) {
        priceReceipt?.selectedOptions?.forEach { selectedOption ->
            val cost = costs?.values?.flatMap { it.orEmpty() }?.firstOrNull { it.id == selectedOption.id }
            val label = "${selectedOption.quantity} x ${cost?.label}"
            InfoRowBinder(binding.layoutCosts).bindTitleAndValue(
                label,
                cost?.costTotal?.local?.formatPrice(freeLabel),
            ).also(binding.layoutCosts::addView)
        }
    }

    private fun setTotal(priceTotal: BookingEntity.PriceDetailsEntity?) {
        // With no total, the amount shows as 0 with whatever currency code is present, which may
        // be null.
        val value = priceTotal?.price?.local?.value ?: 0f
        val currencyCode = priceTotal?.price?.local?.currency
        binding.paymentTotalLayout.paymentTotal.text = TextFormatter.formatCurrencyWithCode(value, currencyCode)
    }

    private fun filterCosts(
        costs: Map<CostType, List<BookingEntity.CostEntity>?>,
        costTypes: List<CostType>,
    ): List<BookingEntity.CostEntity> {
        // Keeps only entries whose type is in costTypes and flattens them, treating null lists as
        // empty. The order follows the map's iteration order.
        return costs
            .filter { entry -> entry.key in costTypes }
            .flatMap { it.value.orEmpty() }
    }
}

/*
 * Fills the additional-costs section of a booking with three lists built from the booking's cost
 * map: costs paid on site by usage, costs and deposits due on arrival, and services included in
 * the price. bind runs one binder per section. Each binder filters the cost map by its own cost
 * types through PriceTextFormatter, formats every entry into a label and a value, sets its list
 * adapter, and then shows or hides its views depending on whether the list is empty. A missing
 * cost map is treated as empty, so every section then collapses.
 */
package app.booking.payment

import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.CostType
import app.avatar.PriceTextFormatter
import app.databinding.AdditionalCostsBinding
import app.extensions.animateShow
import app.extensions.setGone

class BookingCostsBinder(private val binding: AdditionalCostsBinding) {

    /**
     * Read once from the view's resources and passed to every formatter call in this class as the
     * text for costs without a charge.
     */
    private val freeLabel = binding.root.context.resources.getString(R.string.payment_info_free)

    private fun bindAdditionalCosts(bookingEntity: BookingEntity) {
        // TAX_ON_SPOT is also one of the types used for the arrival list in
        // bindDepositAndArrivalCosts, so an on-site tax is listed in both sections.
        val costs: List<Cost> =
            PriceTextFormatter.filterCosts(
                bookingEntity,
                bookingEntity.bookingDetails.costs ?: emptyMap(),
                listOf(CostType.OPTIONAL_ON_SPOT, CostType.TAX_ON_SPOT)
            ).map { Cost(it.label, PriceTextFormatter.formatCostValue(it, freeLabel)) }
        binding.additionalCostsBasedOnUsageListView.adapter = CostAdapter(costs)

        // The list, its heading and its description are toggled together, so an empty list leaves
        // no heading without content.
        if (costs.count() > 0) {
            binding.additionalCostsBasedOnUsageListView.animateShow()
            binding.additionalCostsBasedOnUsageTextView.animateShow()
            binding.additionalCostsDescriptionTextView.animateShow()
        } else {
            binding.additionalCostsBasedOnUsageListView.setGone()
            binding.additionalCostsBasedOnUsageTextView.setGone()
            binding.additionalCostsDescriptionTextView.setGone()
        }
    }

    private fun bindDepositAndArrivalCosts(bookingEntity: BookingEntity) {
        val deposit = bookingEntity.bookingDetails.receipt?.deposit?.deposit
        val depositOnSpot = bookingEntity.bookingDetails.receipt?.deposit?.depositOnSpot
        // The deposit disclaimer depends only on whether either deposit object exists, not on the
        // arrival cost list built below.
        if (deposit != null || depositOnSpot != null) {
            binding.textDepositDisclaimer.animateShow()
        } else {
            binding.textDepositDisclaimer.setGone()
        }

        val costs: List<Cost> = PriceTextFormatter.filterCosts(
            bookingEntity,
            bookingEntity.bookingDetails.costs ?: emptyMap(),
            listOf(CostType.TAX_ON_SPOT, CostType.MANDATORY_ON_SPOT)
        ).map { Cost(it.label, PriceTextFormatter.formatCostValue(it, freeLabel)) }
        // Each deposit becomes a Cost whose value is null when it has no original price. A missing
        // deposit adds null, which filterNotNull then drops. Example: two on-site costs plus only
        // depositOnSpot give three rows.
        val costsWithDeposit = costs.plus(
                deposit?.let {
                    Cost(
                        it.label, deposit.price?.original?.let {
                            PriceTextFormatter.formatOriginalPrice(it, freeLabel)
                        }
                    )
                }
            ).plus(
                depositOnSpot?.let {
                    Cost(
                        it.label, depositOnSpot.price?.original?.let {
                            PriceTextFormatter.formatOriginalPrice(it, freeLabel)
                        }
                    )
                }
            ).filterNotNull()
        binding.depositCostsListView.adapter = CostAdapter(costsWithDeposit)

        // Only the heading and the disclaimer are toggled here; the visibility of the list view
        // itself is not changed.
        if (costsWithDeposit.count() > 0) {
            binding.costsOnArrivalTextView.animateShow()
            binding.textAdditionalCostsDisclaimer.animateShow()
        } else {
            binding.textAdditionalCostsDisclaimer.setGone()
            binding.costsOnArrivalTextView.setGone()
        }
    }

    private fun bindIncludedServices(bookingEntity: BookingEntity) {
        // Included services are formatted with formatServiceValue and shown through
        // PriceItemAdapter, unlike the other two sections, which use formatCostValue and
        // CostAdapter.
        val services: List<Cost> = PriceTextFormatter.filterCosts(
            bookingEntity,
            bookingEntity.bookingDetails.costs ?: emptyMap(),
            listOf(CostType.MANDATORY, CostType.MANDATORY_FREE, CostType.MANDATORY_ON_SPOT)
        ).map {
            Cost(it.label, PriceTextFormatter.formatServiceValue(it, freeLabel))
        }
        binding.includedServicesListView.adapter = PriceItemAdapter(services)

        if (services.count() > 0) {
            binding.includedServicesListView.animateShow()
            binding.includedServiceTitle.animateShow()
            binding.includedServiceDescription.animateShow()
        } else {
            binding.includedServicesListView.setGone()
            binding.includedServiceTitle.setGone()
            binding.includedServiceDescription.setGone()
        }
    }

    fun bind(bookingEntity: BookingEntity) {
        bindDepositAndArrivalCosts(bookingEntity)
        bindAdditionalCosts(bookingEntity)
        bindIncludedServices(bookingEntity)
    }
}

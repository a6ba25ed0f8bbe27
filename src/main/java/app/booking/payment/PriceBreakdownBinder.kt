/*
 * Builds the price breakdown rows: one base accommodation row, one row per mandatory cost and one
 * row per selected optional extra. Rows are created through InfoRowBinder and appended to the two
 * containers, which are emptied first so repeated binds do not duplicate rows. Every amount passes
 * through formatPrice with a localized free label.
 */
package app.booking.payment

import app.avatar.PriceTextFormatter.formatPrice
import app.databinding.AdditionalCostsBinding2
import app.extensions.setGone
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.CostType

class PriceBreakdownBinder(private val binding: AdditionalCostsBinding2) {
    /**
     * Read once at construction from the binding's resources and passed to every formatPrice call.
     */
    private val freeLabel = binding.root.context.resources.getString(R.string.payment_info_free)

    fun bind(bookingEntity: BookingEntity) {
        binding.layoutAccommodationCosts.removeAllViews()
        with(binding) {
            bookingEntity.bookingDetails.receipt?.priceBase?.let { price ->
                val label = price.label
                val total = price.price
                // The base row is added only when both label and price exist; a missing local
                // amount still adds the row, with a null value.
                if (label != null && total != null) {
                    layoutAccommodationCosts.addView(
                        InfoRowBinder(layoutAccommodationCosts).bindTitleAndValue(
                            label,
                            total.local?.formatPrice(freeLabel)
                        )
                    )
                }
            }
            // Only costs filed under the MANDATORY key are listed in the accommodation section.
            bookingEntity.bookingDetails.costs?.get(CostType.MANDATORY)?.forEach {
                layoutAccommodationCosts.addView(
                    InfoRowBinder(layoutAccommodationCosts).bindTitleAndValue(
                        it.label,
                        it.costTotal?.local?.formatPrice(freeLabel)
                    )
                )
            }
            layoutAdditionalCosts.removeAllViews()
            with(bookingEntity) {
                bookingDetails.receipt?.selectedOptions?.forEach {
                    // A selected option supplies only an id and a quantity; its label and price
                    // come from searching every cost list, across all cost types, and taking the
                    // first cost with the same id.
                    val option = bookingDetails.costs?.values?.flatten()?.firstOrNull { cost -> cost.id == it.id }
                    layoutAdditionalCosts.addView(
                        InfoRowBinder(layoutAccommodationCosts).bindTitleAndValue(
                            "${it.quantity} x ${option?.label}",
                            option?.costTotal?.local?.formatPrice(freeLabel)
                        )
                    )
                }
            }
            // The additional-costs heading and list are hidden only when the list exists but is
            // empty; a null list leaves their visibility unchanged.
            bookingEntity.bookingDetails.receipt?.selectedOptions?.let {
                if (it.isEmpty()) {
                    additionalCostsText.setGone()
                    layoutAdditionalCosts.setGone()
                }
            }
        }
    }
}

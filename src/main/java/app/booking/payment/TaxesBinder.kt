/*
 * Lists each tax as a row whose title ends in an asterisk, under a footnote that starts with the
 * same asterisk. When there are no taxes, the whole block is hidden.
 */
package app.booking.payment

import app.avatar.PriceTextFormatter
import app.databinding.TaxItemBinding
import app.extensions.setGone
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity

class TaxesBinder(private val binding: TaxItemBinding) {

    fun bind(bookingEntity: BookingEntity) {
        val priceTaxes = PriceTextFormatter.taxes(bookingEntity)
        if (priceTaxes.isEmpty()) {
            binding.taxRoot.setGone()
            return
        }

        with(binding) {
            // Rows are appended to taxItemLayout in the order PriceTextFormatter.taxes returns
            // them.
            priceTaxes.forEach { costItem ->
                taxItemLayout.addView(
                    InfoRowBinder(
                        taxItemLayout,
                    ).bindTitleAndValue(
                        "${costItem.title}*",
                        costItem.cost,
                    ),
                )
            }
            taxDescription.text = "*${root.context.getString(R.string.cost_details_tax_description)}"
        }
    }
}

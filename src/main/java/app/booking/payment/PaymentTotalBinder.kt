/*
 * Shows the booking total, taking the tax-inclusive receipt total when the booking has taxes and
 * the plain total otherwise. It can also show a second line in the original currency. Both
 * branches take the local value, original value and label from the same receipt entry. They then
 * drop the original value when the two currencies match.
 */
package app.booking.payment

import app.analytics.TextFormatter
import app.avatar.PriceTextFormatter
import app.databinding.PaymentTotalBinding
import app.extensions.animateShow
import app.extensions.setGone
import com.brarivia.brarivia.data.local.model.BookingEntity

class PaymentTotalBinder(
    private val binding: PaymentTotalBinding,
) {
    fun bind(bookingEntity: BookingEntity) {
        val priceTaxes = PriceTextFormatter.taxes(bookingEntity)

        val totalValue: BookingEntity.PriceValueEntity?
        val totalLabel: String
        // Declared var because it may be cleared after the currency comparison below.
        var originalTotalValue: BookingEntity.PriceValueEntity?
        if (priceTaxes.isNotEmpty()) {
            totalValue = bookingEntity.bookingDetails.receipt?.priceTotalWithTaxes?.price?.local
            originalTotalValue = bookingEntity.bookingDetails.receipt?.priceTotalWithTaxes?.price?.original
            totalLabel = bookingEntity.bookingDetails.receipt?.priceTotalWithTaxes?.label ?: ""

            // Two null currencies compare equal here, so when both are missing the second line is
            // also suppressed.
            if (totalValue?.currency == originalTotalValue?.currency) {
                // Do not show the second price label if it is the same currency,
                // to prevent showing the same price twice
                originalTotalValue = null
            }
        } else {
            totalValue = bookingEntity.bookingDetails.receipt?.priceTotal?.price?.local
            originalTotalValue = bookingEntity.bookingDetails.receipt?.priceTotal?.price?.original
            totalLabel = bookingEntity.bookingDetails.receipt?.priceTotal?.label ?: ""

            if (totalValue?.currency == originalTotalValue?.currency) {
                // Do not show the second price label if it is the same currency,
                // to prevent showing the same price twice
                originalTotalValue = null
            }
        }
        // A missing receipt entry leaves an empty label and a total of 0 formatted with a null
        // currency.
        binding.paymentTotalLabel.text = totalLabel
        binding.paymentTotal.text = TextFormatter.formatCurrencyWithCode(
            totalValue?.value ?: 0f,
            totalValue?.currency,
        )

        // The second line is shown only when an original value survives the comparison, e.g. local
        // EUR 120 with original USD 130 shows both. Otherwise it is hidden, so a rebind resets it.
        originalTotalValue?.value?.let {
            binding.paymentTotalOriginalCurrency.animateShow()
            binding.paymentTotalOriginalCurrency.text = TextFormatter.formatCurrencyWithCode(
                it,
                originalTotalValue.currency,
            )
        } ?: binding.paymentTotalOriginalCurrency.setGone()
    }
}

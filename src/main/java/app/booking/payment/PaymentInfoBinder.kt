/*
 * Fills the booking payment card with the nested payment information block and the total price
 * with its label. The price details button is routed to the openPaymentDetails callback.
 */
package app.booking.payment

import android.view.View
import app.analytics.TextFormatter
import app.avatar.PriceTextFormatter
import app.databinding.BookingPaymentBinding
import com.brarivia.brarivia.data.local.model.BookingEntity

class PaymentInfoBinder(
    private val binding: BookingPaymentBinding,
    private val openPaymentDetails: () -> Unit
) {
    init {
        // Wired once at construction and independent of whichever booking is bound later.
        binding.openPriceDetailsButton.setOnClickListener { onPaymentDetailsClick(it) }
    }

    private fun onPaymentDetailsClick(@Suppress("UNUSED_PARAMETER") v: View) {
        openPaymentDetails()
    }

    fun bind(bookingEntity: BookingEntity) {
        // A new binder for the nested payment information view is created on every bind.
        BookingPaymentInformationBinder(binding.componentBookingDetailPaymentInformation).bind(bookingEntity)

        // total and label keep these defaults when the chosen receipt field is missing. With no
        // receipt, the label is empty and the amount is formatted from 0F with a null currency.
        var total: BookingEntity.PriceValueEntity? = null
        var label = ""
        val hasRates = PriceTextFormatter.getPaymentRates(bookingEntity).isNotEmpty()
        // With payment rates the total including taxes is shown
        bookingEntity.bookingDetails.receipt.also { receipt ->
            if (hasRates) {
                total = receipt?.priceTotalWithTaxes?.price?.local
                receipt?.priceTotalWithTaxes?.label?.also { label = it }
            } else {
                total = receipt?.priceTotal?.price?.local
                receipt?.priceTotal?.label?.also { label = it }
            }
        }
        binding.paymentTotalLabel.text = label
        binding.paymentTotal.text = TextFormatter.formatCurrencyWithCode(
            total?.value ?: 0F,
            total?.currency
        )
    }
}

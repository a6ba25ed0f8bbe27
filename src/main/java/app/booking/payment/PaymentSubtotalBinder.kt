/*
 * Shows the subtotal row only for bookings that have taxes; otherwise the whole container is
 * hidden and no text is written.
 */
package app.booking.payment

import app.analytics.TextFormatter
import app.avatar.PriceTextFormatter
import app.databinding.PaymentSubtotalBinding
import app.extensions.setGone
import com.brarivia.brarivia.data.local.model.BookingEntity

class PaymentSubtotalBinder(private val binding: PaymentSubtotalBinding) {
    fun bind(bookingEntity: BookingEntity) {
        val priceTaxes = PriceTextFormatter.taxes(bookingEntity)
        if (priceTaxes.isEmpty()) {
            binding.container.setGone()
            return
        }
        // A missing local price is formatted as 0 with whatever currency is present, which may be
        // null.
        val subTotal = bookingEntity.bookingDetails.receipt?.priceTotal?.price?.local
        binding.subTotalText.text = TextFormatter.formatCurrencyWithCode(
            subTotal?.value ?: 0f,
            subTotal?.currency,
        )
    }
}

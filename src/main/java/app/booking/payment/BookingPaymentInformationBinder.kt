/*
 * bind gives the same result however often it runs: it clears old rows, then either hides the
 * block or shows it with one inflated row per rate, whose title dueDateText picks from the due
 * date type.
 */
package app.booking.payment

import android.content.Context
import android.view.LayoutInflater
import app.analytics.TextFormatter
import app.avatar.PriceTextFormatter
import app.databinding.PaymentInfoItemBinding
import app.databinding.PaymentInformationBinding
import app.extensions.animateShow
import app.extensions.setGone
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.PaymentDueDateType

/**
 * Lists the booking's payment rates, one row each: when it is due and how much. Without payment
 * rates the block is hidden.
 */
class BookingPaymentInformationBinder(private val binding: PaymentInformationBinding) {

    fun bind(bookingEntity: BookingEntity) {
        val costsLayout = binding.costsLayout
        // Cleared before the empty check, so a hidden block never keeps rows from an earlier
        // booking.
        costsLayout.removeAllViews()
        val rates = PriceTextFormatter.getPaymentRates(bookingEntity)
        if (rates.isEmpty()) {
            binding.root.setGone()
            return
        }
        binding.root.animateShow()
        val inflater = LayoutInflater.from(costsLayout.context)
        rates.forEach { rate ->
            val row = PaymentInfoItemBinding.inflate(inflater, costsLayout, false)
            row.titleTextView.text = dueDateText(costsLayout.context, rate.dueDate)
            val price = rate.price?.local
            // A rate without a local price shows a formatted 0 with a null currency.
            row.valueTextView.text = TextFormatter.formatCurrencyWithCode(price?.value ?: 0f, price?.currency)
            // Payment rows never show the included label.
            row.includedTextView.setGone()
            costsLayout.addView(row.root)
        }
    }

    private fun dueDateText(context: Context, dueDate: BookingEntity.DueDateEntity?): String =
        when (dueDate?.type) {
            PaymentDueDateType.DUE_IMMEDIATELY -> context.getString(R.string.payment_due_immediately)
            PaymentDueDateType.ONSITE -> context.getString(R.string.payment_due_onsite)
            PaymentDueDateType.ONSITE_ONDEPARTURE -> context.getString(R.string.payment_due_on_departure)
            // Only DUE_TILL uses the date, formatted as day, month and year into the string's
            // placeholder.
            PaymentDueDateType.DUE_TILL ->
                context.getString(R.string.payment_due_till, TextFormatter.formatDayMonthYear(dueDate.date))
            // A missing due date, or PRICE_TO_PAY, falls back to the generic price-to-pay text.
            PaymentDueDateType.PRICE_TO_PAY, null -> context.getString(R.string.payment_price_to_pay)
        }
}

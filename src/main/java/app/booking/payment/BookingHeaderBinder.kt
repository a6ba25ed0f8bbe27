/*
 * Writes the property name and the check-in and check-out dates into the header view, and adds the
 * check-in and check-out time ranges when the offer provides them.
 */
package app.booking.payment

import android.view.View
import app.analytics.BookingFormatter
import app.analytics.TextFormatter
import app.databinding.CheckInOutBinding2
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity

class BookingHeaderBinder(private val binding: CheckInOutBinding2) {

    fun bind(bookingEntity: BookingEntity) {
        binding.propertyNameTextView.text = bookingEntity.offer?.name
        binding.checkInTextView.text = TextFormatter.formatDayMonthYear(bookingEntity.bookingDetails.checkin)
        binding.checkOutTextView.text = TextFormatter.formatDayMonthYear(bookingEntity.bookingDetails.checkout)

        bookingEntity.offer?.checkinCheckout?.let {
            val checkInTimes = BookingFormatter.checkinTimesText(it)
            // The time views are only ever made visible here, never hidden, so a blank time text
            // leaves them at whatever visibility they already have.
            if (!checkInTimes.isBlank()) {
                binding.checkInTimeTextView.visibility = View.VISIBLE
                binding.checkInTimeTextView.text = checkInTimes
            }
            val checkoutTimes = BookingFormatter.checkoutTimesText(it)
            if (!checkoutTimes.isBlank()) {
                binding.checkOutTimeTextView.visibility = View.VISIBLE
                // The check-out times are inserted as the format argument of the checkout_until
                // string resource instead of being shown on their own.
                binding.checkOutTimeTextView.text = binding.root.context.getString(R.string.checkout_until, checkoutTimes)
            }
        }
    }
}

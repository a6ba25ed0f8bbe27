/*
 * Shows the check-in information block only for bookings that are neither cancelled nor past their
 * check-out date, and hides the whole block otherwise.
 */
package app.booking.payment

import app.databinding.CheckInInfoBinding
import app.extensions.DateHelper
import app.extensions.animateShow
import app.extensions.setGone
import com.brarivia.brarivia.data.local.model.BookingEntity

class CheckYourMailBinder(private val binding: CheckInInfoBinding) {

    fun bind(bookingEntity: BookingEntity) {
        if (bookingEntity.bookingDetails.isCancelled ||
            DateHelper.isPast(bookingEntity.bookingDetails.checkout)
        ) {
            binding.rootLayout.setGone()
        } else {
            binding.rootLayout.animateShow()
        }
    }
}

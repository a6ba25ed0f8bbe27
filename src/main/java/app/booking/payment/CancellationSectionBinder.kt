/*
 * Decides whether the cancel button and its divider stay on screen from the booking's cancellation
 * data, and forwards cancel and FAQ taps to callbacks supplied by the owner.
 */
package app.booking.payment

import com.brarivia.brarivia.data.local.model.BookingEntity
import app.databinding.CancelBookingBinding
import app.extensions.DateHelper
import app.extensions.setGone

class CancellationSectionBinder(
    private val binding: CancelBookingBinding,
    private val cancelBookingClicked: () -> Unit,
    private val faqClicked: () -> Unit,
) {

    fun bind(bookingEntity: BookingEntity) {
        val booking = bookingEntity.bookingDetails
        val cancellationPolicies = booking.cancellationPolicy
        val cancellationFees = booking.cancellationPolicyV2?.cancellationFees
        // Cancelable only when the booking is not already cancelled, check-in is not in the past,
        // and the booking's own isCancellable flag is set.
        val isCancelable = !booking.isCancelled && !DateHelper.isPast(booking.checkin) && booking.isCancellable

        // Either the older policy list or the newer fee list is enough to keep the button,
        // provided the booking is cancelable.
        if ((cancellationPolicies.isNullOrEmpty() && cancellationFees.isNullOrEmpty()) || !isCancelable) {
            binding.cancelBookingButton.setGone()
            binding.dividerViewCancel.setGone()
        }

        binding.faqButton.setOnClickListener { faqClicked() }
        binding.cancelBookingButton.setOnClickListener { cancelBookingClicked() }
    }
}

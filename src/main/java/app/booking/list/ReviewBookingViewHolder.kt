/*
 * Fills the review-style booking row the same way as the compact one and adds review controls. A
 * review group appears for bookings with an unsubmitted review, and a highlight card shows while
 * the prompt has not been clicked. A button calls openReview.
 */
package app.booking.list

import app.databinding.PastAndCancelledOfferItemBinding
import app.extensions.setGone as setHidden
import app.extensions.animateShow as setShown
import app.image.ImageLoader
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.local.model.ReviewInteraction

class ReviewBookingViewHolder(
    private val binding: PastAndCancelledOfferItemBinding,
    openBooking: (BookingEntity) -> Unit,
    bookingLongPress: (BookingEntity) -> Unit,
    private val openReview: (BookingEntity) -> Unit
) : BookingViewHolder(binding.root, openBooking, bookingLongPress) {
    override fun bind(booking: BookingEntity, period: BookingPeriod) {
        super.bind(booking, period)

        ImageLoader.loadInto(booking.offer?.photoUrl, binding.offerImage)

        binding.offerTitle.text = booking.offer?.name
        bindLocation(booking)
        bindDates(booking)
        bindReview(booking)
    }

    private fun bindDates(booking: BookingEntity) {
        binding.bookingDetails.text =
            formatDates(booking.bookingDetails.checkin, booking.bookingDetails.checkout)
    }

    private fun bindLocation(booking: BookingEntity) {
        val location = booking.offer?.location?.name
        if (location.isNullOrEmpty()) {
            binding.bookingDetailsLocation.setHidden()
        } else {
            binding.bookingDetailsLocation.setShown()
            binding.bookingDetailsLocation.text = location
        }
    }

    /**
     * A null review does not count as pending, because null == false is false, so both the group
     * and the card are hidden. For example, submitted = false with reviewInteraction CLICKED shows
     * the group but hides the card.
     */
    private fun bindReview(booking: BookingEntity) {
        if (booking.review?.submitted == false) {
            binding.reviewGroup.setShown()
        } else {
            binding.reviewGroup.setHidden()
        }

        if (booking.review?.submitted == false && booking.reviewInteraction != ReviewInteraction.CLICKED) {
            binding.reviewHighlightCard.setShown()
        } else {
            binding.reviewHighlightCard.setHidden()
        }

        // Set on every bind, even when the group is hidden, so the button always calls back with
        // the booking currently bound.
        binding.leaveReviewButton.setOnClickListener { openReview(booking) }
    }
}

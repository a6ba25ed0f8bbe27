/*
 * Fills the compact past or cancelled booking row. It sets the base listeners first, then the
 * image, offer name, location and check-in to check-out dates.
 */
package app.booking.list

import app.databinding.BookingOfferBinding
import app.extensions.setGone as setHidden
import app.extensions.animateShow as setShown
import app.image.ImageLoader
import com.brarivia.brarivia.data.local.model.BookingEntity

class CompactBookingViewHolder(
    private val binding: BookingOfferBinding,
    openBooking: (BookingEntity) -> Unit,
    bookingLongPress: (BookingEntity) -> Unit
) : BookingViewHolder(binding.root, openBooking, bookingLongPress) {
    /**
     * period goes only to the base bind and is not otherwise read here.
     */
    override fun bind(booking: BookingEntity, period: BookingPeriod) {
        super.bind(booking, period)

        // With no offer or photo URL the loader clears the image view.
        ImageLoader.loadInto(booking.offer?.photoUrl, binding.offerImageView)

        binding.offerTitleTextView.text = booking.offer?.name
        bindLocation(booking)
        bindDates(booking)
    }

    private fun bindDates(booking: BookingEntity) {
        binding.bookingDetailsTextView.text =
            formatDates(booking.bookingDetails.checkin, booking.bookingDetails.checkout)
    }

    /**
     * Visibility is set in both branches because a recycled row may still carry the previous
     * booking's state. A null offer, a null location or an empty name hides the label.
     */
    private fun bindLocation(booking: BookingEntity) {
        val location = booking.offer?.location?.name
        if (location.isNullOrEmpty()) {
            binding.bookingDetailsLocationTextView.setHidden()
        } else {
            binding.bookingDetailsLocationTextView.setShown()
            binding.bookingDetailsLocationTextView.text = location
        }
    }
}

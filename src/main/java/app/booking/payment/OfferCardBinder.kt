/*
 * Loads the offer photo into the booking detail header and makes the collapsing toolbar open the
 * offer, passing whether the booking is cancelled or already checked out.
 */
package app.booking.payment

import app.databinding.FragmentBookingDetailBinding
import app.extensions.DateHelper
import app.image.ImageLoader.loadInto
import com.brarivia.brarivia.data.local.model.BookingEntity

class OfferCardBinder(private val binding: FragmentBookingDetailBinding, private val openOffer: (Boolean) -> Unit) {
    init {
        // Set once at construction so the image is clipped to the outline of its view.
        binding.apartmentImageView.clipToOutline = true
    }

    fun bind(bookingEntity: BookingEntity) {
        bookingEntity.offer?.photoUrl?.let { loadInto(it, binding.apartmentImageView) }
        // The listener captures this bookingEntity, so each call to bind replaces it with one for
        // the latest booking.
        binding.bookingDetailsCollapsingToolbar.setOnClickListener {
            openOffer(
                DateHelper.isPast(bookingEntity.bookingDetails.checkout) || bookingEntity.bookingDetails.isCancelled
            )
        }
    }
}

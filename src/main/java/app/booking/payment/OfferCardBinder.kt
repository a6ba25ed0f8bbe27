package app.booking.payment

import app.databinding.FragmentBookingDetailBinding
import app.extensions.DateHelper
import app.image.loadImage
import com.brarivia.brarivia.data.local.model.BookingEntity

class OfferCardBinder(private val binding: FragmentBookingDetailBinding, private val openOffer: (Boolean) -> Unit) {
    init {
        binding.apartmentImage.clipToOutline = true
    }

    fun bind(bookingEntity: BookingEntity) {
        bookingEntity.offer?.photoUrl?.let { loadImage(it, binding.apartmentImage) }
        binding.collapsingToolbar.setOnClickListener {
            openOffer(
                DateHelper.isInPast(bookingEntity.bookingDetails.checkout) || bookingEntity.bookingDetails.isCancelled
            )
        }
    }
}

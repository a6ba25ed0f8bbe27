/*
 * Shows the booked offer's photo, name, description and review summary, and forwards taps on the
 * two action buttons to the constructor callbacks. The click listeners are set again on each bind,
 * but they always call the same two lambdas.
 */
package app.booking.payment

import android.annotation.SuppressLint
import app.analytics.TextFormatter
import app.databinding.OfferInfoBinding
import app.extensions.animateShow
import app.image.ImageLoader
import com.brarivia.brarivia.data.local.model.BookingEntity

class OfferInfoBinder(
    private val binding: OfferInfoBinding,
    private val viewListingClicked: () -> Unit,
    private val viewHouseRulesClicked: () -> Unit,
) {

    @SuppressLint("SetTextI18n")
    fun bind(bookingEntity: BookingEntity) {
        // With no offer or no photo URL, no load is started, so the image view keeps its previous
        // content.
        bookingEntity.offer?.photoUrl?.let { url ->
            ImageLoader.loadInto(
                url,
                imageView = binding.apartmentImageView,
            )
        }
        // orEmpty clears the title and description when the offer is missing instead of leaving
        // old text.
        binding.offerInfoTitle.text = bookingEntity.offer?.name.orEmpty()
        binding.offerInfoDescription.text = bookingEntity.offer?.description.orEmpty()
        binding.viewListingButton.setOnClickListener {
            viewListingClicked()
        }
        binding.viewHouseRulesButton.setOnClickListener {
            viewHouseRulesClicked()
        }
        with(bookingEntity.offer) {
            val reviewCount = this?.reviewCount
            val reviewScore = this?.reviewScore
            // The review group is shown only when both count and score are present and positive; a
            // score of 4.5 with 0 reviews stays hidden, and the group is never hidden here.
            if (reviewCount != null && reviewScore != null && reviewCount > 0 && reviewScore > 0) {
                binding.offerInfoReviewGroup.animateShow()
                binding.offerInfoReviewScore.text = TextFormatter.formatStarRating(reviewScore).toString()
                // The formatted count is wrapped in hard-coded parentheses, which is why
                // SetTextI18n is suppressed on bind.
                binding.offerInfoReviewCount.text =
                    "(${
                        TextFormatter.formatReviewCount(
                            binding.root.context,
                            reviewCount,
                        )
                    })"
            }
        }
    }
}

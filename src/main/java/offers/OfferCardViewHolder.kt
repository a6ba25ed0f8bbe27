/*
 * Binds one offer into a card layout inside a RecyclerView list, with subclasses calling the
 * protected bind helpers for each part of the card. Pricing goes through bindPricing, which picks
 * the discount-aware bindPrice or the simpler bindPlainPrice. Both price paths share
 * offerDiscountView, which shows either an old struck-through price or a "from" label, so they set
 * or clear the strike flag each time because holders are recycled. bindDiscount reads the
 * per-night text that pricing wrote and then overwrites it, so it has to run after bindPricing.
 */
package offers

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.analytics.OfferTextFormatter
import app.analytics.TextFormatter
import app.databinding.OfferItemBinding4
import app.extensions.animateShow
import app.extensions.setInvisible
import app.image.ImageLoader

import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer

abstract class OfferCardViewHolder(private val binding: OfferItemBinding4) :
    RecyclerView.ViewHolder(binding.root) {
    private fun bindPrice(offer: Offer) {
        val context = binding.root.context
        // All three formatter queries pass true as the flag, which bindDiscount names
        // isVacationRental.
        val hasDiscount = OfferTextFormatter.hasDiscount(offer, true)
        val price = OfferTextFormatter.getPriceLabel(context, offer, true)
        val exactPrice = OfferTextFormatter.isExactPrice(offer)
        // A discount wins over an inexact price; only an exact price with no discount hides the
        // label.
        when {
            hasDiscount -> {
                binding.offerDiscountView.animateShow()
                binding.offerDiscountView.text = OfferTextFormatter.getStrikethroughPrice(context, offer, true)
                binding.offerDiscountView.paintFlags = binding.offerDiscountView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.offerDiscountView.setText(OfferTextFormatter.getStrikethroughPrice(context, offer, true), TextView.BufferType.SPANNABLE)
                binding.offerPriceView.text = SpannableStringBuilder().apply {
                    val foreground =
                        ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.successGreen, null))
                    // The builder is fresh, so start is 0 and the green span covers the whole
                    // price text.
                    val start = length
                    append(price)
                    setSpan(foreground, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            exactPrice.not() -> {
                binding.offerDiscountView.animateShow()
                binding.offerDiscountView.text = context.getString(R.string.from)
                // Clears the strike flag that a recycled holder may still carry from the discount
                // branch.
                binding.offerDiscountView.paintFlags = binding.offerDiscountView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.offerPriceView.text = price
            }
            else -> {
                binding.offerDiscountView.setInvisible()
                binding.offerPriceView.text = price
            }
        }

        binding.offerPricePerNightView.text = OfferTextFormatter.getPerNightText(context, offer, true)
    }

    private fun bindPlainPrice(offer: Offer) {
        val context = binding.root.context
        // The strike flag is cleared unconditionally, so even a discounted old price shows without
        // a line in this mode.
        with(binding.offerDiscountView) {
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        // Discount detection passes false here, while the old price below is formatted with true.
        val hasDiscount = OfferTextFormatter.hasDiscount(offer, false)
        val price = OfferTextFormatter.getPriceLabel(context, offer, false)
        if (hasDiscount) {
            binding.offerDiscountView.text = OfferTextFormatter.getStrikethroughPrice(context, offer, true)
            binding.offerPriceView.text = SpannableStringBuilder().apply {
                val foreground =
                    ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.successGreen, null))
                val start = length
                append(price)
                setSpan(foreground, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            binding.offerDiscountView.text = context.getString(R.string.from)
            binding.offerPriceView.text = price
        }

        // A fixed per-night label replaces the computed per-night text used by bindPrice.
        binding.offerPricePerNightView.text = context.getString(R.string.per_night)
    }

    protected fun bindCancellationPolicy(offer: Offer) {
        // Only a non-null freeCancellation is checked, so the badge shows even when that field
        // holds false.
        if (offer.cancellationPolicy?.freeCancellation != null) {
            binding.offerCancellationPolicyView.animateShow(true)
        } else {
            binding.offerCancellationPolicyView.setInvisible()
        }
    }

    protected fun bindDiscount(offer: Offer, isVacationRental: Boolean) {
        if (OfferTextFormatter.hasDiscount(offer, isVacationRental)) {
            // Moves the per-night text already bound by pricing into the discount view, then puts
            // the struck total in its place, e.g. "per night" becomes the discount label.
            binding.offerDiscountView.text = binding.offerPricePerNightView.text.toString()
            binding.offerPricePerNightView.text =
                OfferTextFormatter.getStrikethroughTotal(offer, isVacationRental)
            binding.offerDiscountView.animateShow(true)
        } else {
            binding.offerDiscountView.setInvisible()
        }
    }

    protected fun bindImage(url: String?) {
        // A null url clears the previous image on a recycled holder.
        ImageLoader.loadInto(url, binding.apartmentImageView)
    }

    protected open fun bindTitle(title: String?) {
        binding.offerTitleView.text = title
    }

    protected fun bindLocation(offer: Offer) {
        val locationName = offer.location?.name
        // A null, empty or whitespace-only location name hides the view.
        if (locationName.isNullOrBlank()) {
            binding.offerLocationView.setInvisible()
        } else {
            binding.offerLocationView.animateShow()
            binding.offerLocationView.text = locationName
        }
    }

    protected fun bindPricing(discountEnabled: Boolean, offer: Offer) {
        if (discountEnabled) bindPrice(offer) else bindPlainPrice(offer)
    }

    protected fun bindRating(offerRating: Offer.Rating?) {
        // Both value and count must be above 0; a null rating or a count of 0 hides the group.
        binding.ratingsGroup.visibility =
            if ((offerRating?.value ?: 0) > 0 &&
                (offerRating?.count ?: 0) > 0
            ) View.VISIBLE
            else View.GONE
        // Texts are written even when the group is hidden, so a recycled holder never shows the
        // previous offer's numbers.
        binding.offerRatingCountView.text = "(${offerRating?.count})"
        binding.offerRatingView.text = TextFormatter.formatStarRating(offerRating?.value ?: 0)
    }


}

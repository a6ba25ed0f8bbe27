/*
 * Renders one offer card in the search results and reports its taps back to the caller. The
 * constructor wires the card and like-button click handlers. When a LikeState is given, it also
 * shows the like button and subscribes to like changes. bind stores the OfferWithState and fills
 * rating, title, price, subtitle, image, badges and like state, plus dates unless the search uses
 * exact dates. Every handler reads the stored state, so it acts on the offer bound last and does
 * nothing before the first bind.
 */
package app.search.adapter

import analytics.model.TransitionSource as SearchSource
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.analytics.OfferTextFormatter
import app.analytics.TextFormatter
import app.databinding.OfferAlternateItemBinding
import app.extensions.animateShow
import app.extensions.setGone
import app.extensions.setInvisible
import app.image.ImageLoader
import app.search.model.SearchKind
import app.trips3.LikeState
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import java.util.Date

class OfferViewHolder(
    private val binding: OfferAlternateItemBinding,
    private val likesDataSource: LikeState? = null,
    private val offerLiked: (Offer, String?) -> Unit = NoOpOfferLiked,
    private val offerSelected: (OfferWithState, Int, Int, SearchSource) -> Unit = NoOpOfferSelected
) : OfferItemViewHolder(binding.root) {

    private var offerWithState: OfferWithState? = null

    override val offer: Offer?
        get() = offerWithState?.offer

    init {
        binding.apply {
            apartmentImage.clipToOutline = true

            if (likesDataSource != null) {
                offerLikeButton.animateShow()
            } else {
                offerLikeButton.setInvisible()
            }

            // The two integer arguments are always 0 from this card, and the source is always
            // SEARCH_RESULT_ITEM.
            root.setOnClickListener {
                offerWithState?.let { state ->
                    offerSelected(
                        state, 0, 0, SearchSource.SEARCH_RESULT_ITEM
                    )
                }
            }
            offerLikeButton.setOnClickListener {
                offerWithState?.let { state ->
                    val likedOffer = state.offer
                    if (likedOffer != null) {
                        // The string argument is always null when the like comes from this card.
                        offerLiked(likedOffer, null)
                    }
                }
            }

            likesDataSource?.addListener(object : LikeState.LikeChangeListener {
                // Called for any like change; only the button of the offer bound at that moment is
                // refreshed.
                override fun onLikeChanged() {
                    val owv = offerWithState
                    if (owv != null) {
                        val offer = owv.offer
                        if (offer != null)
                            updateLikeState(offer)
                    }
                }
            })
        }
    }

    override fun bind(
        offerWithState: OfferWithState,
        startDate: Date?,
        endDate: Date?,
        flexibility: Flexibility,
        offerItemType: SearchKind
    ) {
        this.offerWithState = offerWithState
        val offer = offerWithState.offer
        bindRating(offer.rating)
        bindTitle(OfferTextFormatter.getShortName(offer))


        // The total price needs both dates; if either is missing the card falls back to the
        // nightly price.
        val hasDate = startDate != null && endDate != null
        bindPrice(
            hasDate = hasDate,
            dailyPrice = offer.price?.daily,
            totalPrice = offer.price?.total
        )


        // buildSubtitle returns a non-null string, so this line is shown even when no segment
        // applies and the text is empty.
        bindOfferType(buildSubtitle(offer))

        // Only the first photo is used; with none, no image load is started.
        val imageUrl = offer.photos?.firstOrNull()?.l
        bindImage(imageUrl)

        bindBadges(offer)
        updateLikeState(offer)

        // The dates row is touched only for flexible searches.
        if (flexibility != Flexibility.EXACT_DATES) {
            bindDates(offer)
        }
    }

    /**
     * Joins area, guest count and bedroom count with " · ", in that order. Area appears only when
     * showAreUnits is true, which bind never passes, and missing or zero counts are dropped.
     * Example: 3 guests and 0 bedrooms yield just the guest label, with no separator.
     */
    private fun buildSubtitle(offer: Offer, showAreUnits: Boolean = false): String {
        val segments = mutableListOf<String>()
        val bedrooms = offer.details?.bedroomsCount
        val guests = offer.details?.guestsCount
        val area = offer.details?.area?.value
        val unitLabel = TextFormatter.unitLabel(
            binding.root.context,
            offer.details?.area?.unit
        )

        if (area != null && showAreUnits) {
            segments.add("$area $unitLabel")
        }

        if (guests != null && guests > 0) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            val guestsLabel = binding.root.resources.getQuantityString(
                R.plurals.guest_count,
                guests,
                guests
            )
            segments.add(guestsLabel)
        }

        if (bedrooms != null && bedrooms > 0) {
            val bedroomsLabel = binding.root.resources.getQuantityString(
                R.plurals.bedrooms_format,
                bedrooms,
                bedrooms
            )
            segments.add(bedroomsLabel)
        }

        val builder = StringBuilder()
        segments.forEach {
            // The separator goes before every segment except the first.
            if (builder.isNotEmpty()) {
                builder.append(" · ")
            }
            builder.append(it)
        }
        return builder.toString()
    }

    private fun updateLikeState(offer: Offer) {
        // Without a LikeState the button's selected state is left alone.
        likesDataSource?.let { likeState ->
            binding.offerLikeButton.isSelected = likeState.isLiked(offer.groupId)
        }
    }

    private fun bindDates(offer: Offer) {
        val dates = offer.dates
        if (dates != null) {
            binding.offerDates.text = TextFormatter.formatShortDayMonthRange(
                dates.from,
                dates.to
            )
            binding.offerDates.animateShow(true)
        } else {
            binding.offerDates.setGone(animate = true)
        }
    }

    /**
     * GREEN_BADGE takes priority: when both tags exist only the green badge shows, so at most one
     * badge is visible at a time.
     */
    private fun bindBadges(offer: Offer) {
        val newTag = offer.tags?.firstOrNull { it.id == "NEW_PROPERTY" }
        val soubTag = offer.tags?.firstOrNull { it.id == "GREEN_BADGE" }

        if (soubTag != null) {
            binding.offerSOUBadgeTextView.animateShow(true)
            binding.offerNewBadgeTextView.setGone(animate = true)
        } else if (newTag != null) {
            binding.offerNewBadgeTextView.animateShow(true)
            binding.offerSOUBadgeTextView.setGone(animate = true)
        } else {
            binding.offerNewBadgeTextView.setGone(animate = true)
            binding.offerSOUBadgeTextView.setGone(animate = true)
        }
    }

    private fun bindImage(imageUrl: String?) {
        if (imageUrl != null) {
            ImageLoader.loadInto(imageUrl, binding.apartmentImage)
        }
    }

    private fun bindPrice(hasDate: Boolean, dailyPrice: Float?, totalPrice: Float?) {
        // With dates the total price is shown as is; without them, the daily price gets the
        // per-night suffix.
        if (hasDate) {
            binding.apartmentPrice.text =
                TextFormatter.formatDefaultCurrency(totalPrice)
        } else {
            val price = TextFormatter.formatDefaultCurrency(dailyPrice)
            binding.apartmentPrice.text = "$price ${binding.root.context.getString(R.string.per_night)}"
        }
    }

    private fun bindOfferType(description: String?) {
        // A null description hides the line while keeping its space; otherwise the line is shown
        // in brownGrey.
        if (description == null) {
            binding.offerType.setInvisible()
        } else {
            binding.offerType.animateShow()
            binding.offerType.setTextColor(
                ResourcesCompat.getColor(
                    binding.root.resources,
                    R.color.brownGrey,
                    null
                )
            )
            binding.offerType.text = description
        }
    }

    private fun bindRating(rating: Offer.Rating?) {
        val ratingValue = rating?.value ?: 0
        // The rating row shows only when value and count are both positive; otherwise all three
        // views become INVISIBLE and keep their space.
        val hasCountAndValue = (ratingValue > 0) && ((rating?.count ?: 0) > 0)

        val visibility = if (hasCountAndValue) View.VISIBLE else View.INVISIBLE
        binding.ratingProgressBar.visibility = visibility
        // The other two views copy the bar's visibility, so the three always match.
        binding.ratingsCountTextView.visibility = binding.ratingProgressBar.visibility
        binding.offerRatingTextView.visibility = binding.ratingProgressBar.visibility

        binding.ratingsCountTextView.text = "(${rating?.count})"
        binding.offerRatingTextView.text = TextFormatter.formatStarRating(ratingValue)
        // Scales the value by 0.05 for the bar, so 90 becomes 4.5.
        binding.ratingProgressBar.rating = (rating?.value ?: 0) * 0.05F
    }

    private fun bindTitle(title: String?) {
        binding.apartmentName.text = title
    }
}

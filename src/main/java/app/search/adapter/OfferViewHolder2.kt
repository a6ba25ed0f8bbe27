/*
 * Fills one search-result card with an offer's title, location, details, price, discount,
 * cancellation badge, rating, tags and like state, and hands its photos to a PhotoCarousel. bind
 * stores the offer in currentOffer and then runs each bind helper. bindTags rebuilds the shared
 * tagItems list, which the eco badge, the date label and the per-photo tag line all read later.
 * When the carousel reports a new position, the top bar gives way to one tag per photo, and the
 * like/share buttons, eco badge and dates hide after the first photo or at the end. Tap, like and
 * share handlers read currentOffer, so they always act on the offer bound last.
 */
package app.search.adapter

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import app.analytics.OfferTextFormatter
import app.analytics.ShareSources
import app.analytics.TextFormatter
import app.databinding.ItemOfferV2Binding
import app.extensions.animateShow
import app.extensions.applyTextAppearance
import app.extensions.exhaustive
import app.extensions.setGone
import app.extensions.setOnSingleClickListener
import app.search.model.GalleryItem
import app.search.model.SearchKind
import analytics.model.TransitionSource as SearchSource
import app.trips3.LikeState
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.RentalShareHelper
import com.brarivia.brarivia.model.OfferTagPresentationItem
import com.brarivia.brarivia.model.OfferTagPresentationItem.TagType
import com.brarivia.brarivia.model.search.DiscountType
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import java.util.Date
import ui.photos.PhotoCarousel
import ui.photos.PhotoCarousel.CarouselPosition

/**
 * Holds no offer until bind is called; the callbacks passed in receive the bound offer and a
 * source string or search source when the user taps the card, like or share.
 */
class OfferViewHolder2(
    private val itemOfferBinding: ItemOfferV2Binding,
    photosRecyclerViewPool: RecyclerView.RecycledViewPool,
    private val likesDataSource: LikeState,
    private val offerLiked: (offer: Offer, source: String) -> Unit,
    private val offerShared: (offer: Offer, source: String) -> Unit,
    private val offerSelected: (
            offerWithState: OfferWithState,
            position: Int,
            adapterPosition: Int,
            searchSource: SearchSource
    ) -> Unit
) : OfferItemViewHolder(itemOfferBinding.root) {

    /**
     * Rebuilt on every bind by bindTags and read by setSouBadgeVisible, setFlexibleDatesVisible
     * and updateTags, so those must run after bindTags for the current offer.
     */
    private var tagItems = arrayListOf<OfferTagPresentationItem>()
    /**
     * Created during property initialisation, before the init block, with references to this
     * holder's handlers; carousel scrolling comes back through carouselPositionChanged.
     */
    private val photoCarousel = PhotoCarousel(
        itemOfferBinding,
        photosRecyclerViewPool,
        this::onOfferSelected,
        this::onLikeTapped,
        this::onShareTapped,
        ::carouselPositionChanged
    )
    /**
     * Stays null until the first bind; every handler returns without doing anything while it is
     * null.
     */
    private var currentOffer: OfferWithState? = null

    /**
     * Appends one OTHER tag after the server tags and the date tag; a null or empty USP text adds
     * nothing.
     */
    private fun addFormattedTag(offer: Offer) {
        val context = itemOfferBinding.root.context
        val uspText = OfferTextFormatter.getFirstUspText(context, offer) ?: return
        if (uspText.isNotEmpty()) {
            tagItems.add(
                OfferTagPresentationItem(uspText.toString(), OfferTagPresentationItem.TagType.OTHER)
            )
        }
    }

    /**
     * Clears first so a recycled holder never shows tags from the previous offer.
     */
    private fun bindTags(offer: Offer, flexibility: Flexibility, offerItemType: SearchKind) {
        tagItems.clear()

        // GREEN_BADGE maps to ECO and NEW_PROPERTY to NEW; every other id becomes URGENCY, a
        // missing value becomes an empty string, and a null tag list adds nothing.
        offer.tags.orEmpty().mapTo(tagItems) { tag ->
            val tagType = when (tag.id) {
                "GREEN_BADGE" -> TagType.ECO
                "NEW_PROPERTY" -> TagType.NEW
                else -> TagType.URGENCY
            }
            OfferTagPresentationItem(tag.value ?: "", tagType)
        }

        offer.dates?.let {
            // The date tag is added unless the search used exact dates and the item is not a
            // flexible-date result; for example EXACT_DATES with FLEXIBLE_DATE_SEARCH still adds
            // it.
            if (flexibility != Flexibility.EXACT_DATES || offerItemType == SearchKind.FLEXIBLE_DATE_SEARCH) {
                val text = TextFormatter.formatDayMonthRange(it.from, it.to)
                tagItems.add(OfferTagPresentationItem(text, TagType.FLEXIBLE_DATE))
            }
        }

        addFormattedTag(offer)

        // Default arguments show the badge and dates as they appear on the first photo, using the
        // list just built.
        setSouBadgeVisible()
        setFlexibleDatesVisible()
    }

    override val offer: Offer?
        get() = currentOffer?.offer

    init {
        itemOfferBinding.offerImageRecyclerView.clipToOutline = true
        // The card tap forwards the carousel's current photo index, so the detail screen can open
        // on the same photo.
        itemOfferBinding.root.setOnSingleClickListener {
            onOfferSelected(photoCarousel.getCurrentPosition())
        }
        itemOfferBinding.offerLikeButton.setOnClickListener { onLikeTapped() }
        itemOfferBinding.offerShareButton.setOnClickListener { onShareTapped() }

        // Any like change reported by LikeState refreshes this holder against whichever offer is
        // bound at that moment.
        likesDataSource.addListener(
            object : LikeState.LikeChangeListener {
                override fun onLikeChanged() {
                    updateLikeState()
                }
            }
        )
    }

    private fun setLikeSelected(selected: Boolean) {
        itemOfferBinding.offerLikeButton.isSelected = selected
    }

    private fun hideSouBadge() = itemOfferBinding.offerSouBadgeTextView.setGone(animate = true)

    /**
     * Likes are keyed by groupId; no offer or a null groupId counts as not liked.
     */
    private fun isLiked() = currentOffer?.offer?.groupId?.let(likesDataSource::isLiked) ?: false

    private fun updateLikeState() {
        val isLiked = isLiked()
        setLikeSelected(isLiked)
        // The carousel keeps its own like display, so both places are updated together.
        photoCarousel.updateShareLike(isLiked)
    }

    private fun onLikeTapped() {
        currentOffer?.offer?.let { offer ->
            offerLiked.invoke(offer, "searchresult")
        }
    }

    /**
     * Passes the photo index plus bindingAdapterPosition, which RecyclerView reports as
     * NO_POSITION when the holder is not bound to an adapter position.
     */
    private fun onOfferSelected(position: Int) {
        val offer = currentOffer ?: return
        offerSelected.invoke(
            offer,
            position,
            bindingAdapterPosition,
            SearchSource.SEARCH_RESULT_ITEM
        )
    }

    private fun onShareTapped() {
        currentOffer?.offer?.let { offer ->
            offerShared.invoke(offer, ShareSources.carouselShareSource())
        }
    }

    /**
     * Tags are updated for every position change before visibility is decided. IMAGE shows
     * like/share, but the eco badge and dates appear only on photo 0; END_OF_PHOTO hides all of
     * them. The trailing exhaustive turns the when into an expression, so every CarouselPosition
     * value must be handled.
     */
    private fun carouselPositionChanged(scrollState: CarouselPosition, photoPosition: Int) {
        updateTags(photoPosition)
        when (scrollState) {
            CarouselPosition.IMAGE -> {
                setLikeButtonsVisible(true)
                setSouBadgeVisible(photoPosition == 0)
                setFlexibleDatesVisible(photoPosition == 0)
            }
            CarouselPosition.END_OF_PHOTO -> {
                setLikeButtonsVisible(false)
                setSouBadgeVisible(false)
                setFlexibleDatesVisible(false)
            }
        }.exhaustive
    }

    private fun bindCancellationPolicy(offer: Offer) {
        // Any non-null freeCancellation value shows the badge.
        if (offer.cancellationPolicy?.freeCancellation != null) {
            itemOfferBinding.cancellationPolicyBadge.animateShow()
        } else {
            itemOfferBinding.cancellationPolicyBadge.setGone()
        }
    }

    private fun bindDiscount(offer: Offer, startDate: Date?, endDate: Date?) {
        // Both discount views are hidden first, so an offer without a discount never shows text
        // left over from a recycled one.
        itemOfferBinding.offerDiscountTypeTextView.setGone()
        itemOfferBinding.offerDiscountAmountTextView.setGone()

        // Dates count as searched only when both are present.
        val hasSearchDates = startDate != null && endDate != null
        if (OfferTextFormatter.hasPercentageDiscount(offer) || OfferTextFormatter.hasDiscount(offer, hasSearchDates)) {
            // Only these five discount types get a type label; any other or missing type shows the
            // amount alone.
            val discountTypeStrRes = when (offer.price?.discountType) {
                DiscountType.EARLY_BIRD -> R.string.offer_discount_early_bird
                DiscountType.LAST_MINUTE -> R.string.offer_discount_last_minute
                DiscountType.NEW_LISTING -> R.string.offer_discount_new_listing
                DiscountType.LONG_STAY -> R.string.offer_discount_long_stay
                DiscountType.SPECIAL_DEAL -> R.string.offer_discount_special_offer
                else -> null
            }
            if (discountTypeStrRes != null) {
                itemOfferBinding.offerDiscountTypeTextView.text =
                    itemOfferBinding.root.context.getString(discountTypeStrRes)
                itemOfferBinding.offerDiscountTypeTextView.animateShow()
            }

            // A percentage text takes priority over the generic discount label; if the chosen text
            // is null, the amount view stays hidden.
            if (OfferTextFormatter.hasPercentageDiscount(offer)) {
                OfferTextFormatter.getDiscountPercentText(offer)?.let {
                    itemOfferBinding.offerDiscountAmountTextView.text = it
                    itemOfferBinding.offerDiscountAmountTextView.animateShow()
                }
            } else if (OfferTextFormatter.hasDiscount(offer, hasSearchDates)) {
                OfferTextFormatter.getDiscountLabel(offer, hasSearchDates)?.let { discountLabel ->
                    itemOfferBinding.offerDiscountAmountTextView.text = discountLabel
                    itemOfferBinding.offerDiscountAmountTextView.animateShow()
                }
            }
        }
    }

    /**
     * Availability toggles the price views first; bindPriceWithDiscount may then hide the
     * from-price view again, so this order matters.
     */
    private fun bindPrice(offer: Offer, startDate: Date?, endDate: Date?) {
        if (RentalShareHelper.isOfferAvailable(offer)) {
            itemOfferBinding.offerPriceTextView.animateShow()
            itemOfferBinding.offerPricePerNightTextView.animateShow()
            itemOfferBinding.offerFromPriceTextView.animateShow()
            itemOfferBinding.offerNotAvailableTextView.setGone()
        } else {
            itemOfferBinding.offerPriceTextView.setGone()
            itemOfferBinding.offerPricePerNightTextView.setGone()
            itemOfferBinding.offerFromPriceTextView.setGone()
            itemOfferBinding.offerNotAvailableTextView.animateShow()
        }

        when (startDate != null && endDate != null) {
            true -> bindPriceWithDiscount(offer)
            false -> bindPriceWithoutDiscount(offer)
        }
    }

    /**
     * Used when both search dates are set.
     */
    private fun bindPriceWithDiscount(offer: Offer) {
        val context = itemOfferBinding.root.context
        // Clears strike-through, because a recycled view may still carry it from a previous
        // percentage-discount offer.
        itemOfferBinding.offerFromPriceTextView.paintFlags =
            itemOfferBinding.offerFromPriceTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        val hasPercentageDiscount = OfferTextFormatter.hasPercentageDiscount(offer)
        val priceLabel = OfferTextFormatter.getPriceLabel(context, offer, true)
        val isExactPrice = OfferTextFormatter.isExactPrice(offer)
        // Three cases: a percentage discount shows the struck-through original price and a green
        // price; a non-exact price shows the from prefix; an exact price hides the from view. For
        // example, a percentage discount with an empty strike-through label hides the from view
        // but still colours the price.
        when {
            hasPercentageDiscount -> {
                val fromLabel = OfferTextFormatter.getStrikethroughPrice(context, offer, true)
                when {
                    fromLabel.isEmpty() -> itemOfferBinding.offerFromPriceTextView.setGone()
                    else -> {
                        itemOfferBinding.offerFromPriceTextView.animateShow()
                        itemOfferBinding.offerFromPriceTextView.paintFlags =
                            itemOfferBinding.offerFromPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        itemOfferBinding.offerFromPriceTextView.setText(fromLabel, TextView.BufferType.SPANNABLE)
                    }
                }

                itemOfferBinding.offerPriceTextView.text = SpannableStringBuilder()
                    .color(ResourcesCompat.getColor(context.resources, R.color.success, null)) {
                        append(priceLabel)
                    }
            }
            !isExactPrice -> {
                itemOfferBinding.offerFromPriceTextView.animateShow()
                itemOfferBinding.offerFromPriceTextView.text = context.getString(R.string.from)
                itemOfferBinding.offerPriceTextView.text = priceLabel
            }
            else -> {
                itemOfferBinding.offerFromPriceTextView.setGone()
                itemOfferBinding.offerPriceTextView.text = priceLabel
            }
        }

        itemOfferBinding.offerPricePerNightTextView.text = OfferTextFormatter.getPerNightText(context, offer, true)
    }

    /**
     * Used when dates are missing; discounts are checked as if there were no search dates, and the
     * per-night text is the fixed string.
     */
    private fun bindPriceWithoutDiscount(offer: Offer) {
        val context = itemOfferBinding.root.context
        itemOfferBinding.offerFromPriceTextView.paintFlags =
            itemOfferBinding.offerFromPriceTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        val priceLabel = OfferTextFormatter.getPriceLabel(context, offer, false)
        when {
            // Any discount puts the strike-through price text in the from view and colours the
            // price with the success colour.
            OfferTextFormatter.hasPercentageDiscount(offer) || OfferTextFormatter.hasDiscount(offer, false) -> {
                itemOfferBinding.offerFromPriceTextView.text =
                    OfferTextFormatter.getStrikethroughPrice(context, offer, true)
                itemOfferBinding.offerPriceTextView.text = SpannableStringBuilder()
                    .color(ResourcesCompat.getColor(context.resources, R.color.success, null)) {
                        append(priceLabel)
                    }
            }
            else -> {
                itemOfferBinding.offerFromPriceTextView.text = context.getString(R.string.from)
                itemOfferBinding.offerPriceTextView.text = priceLabel
            }
        }

        itemOfferBinding.offerPricePerNightTextView.text = context.getString(R.string.per_night)
    }

    private fun bindRating(offer: Offer) {
        // A missing rating or count counts as zero, and both must be positive; for example, a
        // rating with zero reviews hides the whole group.
        val rating = offer.rating?.value ?: 0
        val reviewCount = offer.rating?.count ?: 0
        if (reviewCount > 0 && rating > 0) {
            itemOfferBinding.ratingsGroup.animateShow()
            itemOfferBinding.offerRating.text = TextFormatter.formatStarRating(rating)
            itemOfferBinding.offerRatingCount.text = "($reviewCount)"
        } else {
            itemOfferBinding.ratingsGroup.setGone()
        }
    }

    private fun setLikeButtonsVisible(visible: Boolean) {
        when (visible) {
            true -> {
                itemOfferBinding.offerLikeButton.animateShow(animate = true)
                itemOfferBinding.offerShareButton.animateShow(animate = true)
            }
            false -> {
                itemOfferBinding.offerLikeButton.setGone(animate = true)
                itemOfferBinding.offerShareButton.setGone(animate = true)
            }
        }
    }

    /**
     * Shows the text of the first FLEXIBLE_DATE tag; with no such tag, or when not visible, the
     * label is hidden.
     */
    private fun setFlexibleDatesVisible(visible: Boolean = true) {
        val flexibleDate =
            tagItems.firstOrNull { it.tagType == OfferTagPresentationItem.TagType.FLEXIBLE_DATE }
        when {
            visible && flexibleDate != null -> {
                itemOfferBinding.offerDates.text = flexibleDate.text
                itemOfferBinding.offerDates.animateShow(animate = true)
            }
            else -> itemOfferBinding.offerDates.setGone(animate = true)
        }
    }

    /**
     * Shows the text of the first ECO tag as the badge; with no ECO tag, or when asked to hide,
     * the badge animates out.
     */
    private fun setSouBadgeVisible(visible: Boolean = true) {
        if (!visible) {
            hideSouBadge()
            return
        }

        val ecoTags = tagItems.firstOrNull { it.tagType == OfferTagPresentationItem.TagType.ECO }
        if (ecoTags != null) {
            itemOfferBinding.offerSouBadgeTextView.text = ecoTags.text
            itemOfferBinding.offerSouBadgeTextView.animateShow(animate = true)
        } else {
            hideSouBadge()
        }
    }

    /**
     * DEALS tags get the subtitle style in the success colour; every other type gets the body
     * style.
     */
    private fun bindTag(item: OfferTagPresentationItem, last: Boolean) {
        val context = itemOfferBinding.tagsTextView.context

        with(itemOfferBinding) {
            when (item.tagType) {
                TagType.DEALS -> {
                    tagsTextView.applyTextAppearance(R.style.TextAppearance_Brarivia_Subtitle2)
                    tagsTextView.setTextColor(ContextCompat.getColor(context, R.color.success))
                }

                else -> {
                    tagsTextView.applyTextAppearance(R.style.TextAppearance_Brarivia_Body1)
                }
            }

            tagsTextView.text = item.text
            // Alpha is reset to zero so each newly bound tag fades in over 400 ms.
            tagsTextView.alpha = 0F
            tagsTextView.animateShow(animate = true, duration = 400)
        }
    }

    /**
     * Maps a photo index to a tag: photo 0 shows the top bar, and photo n shows the (n-1)th tag
     * from the list.
     */
    private fun updateTags(position: Int) {
        // ECO and FLEXIBLE_DATE tags are left out because they have their own views.
        val filteredTags = tagItems.filter {
            it.tagType == TagType.DEALS || it.tagType == TagType.URGENCY || it.tagType == TagType.NEW || it.tagType == TagType.OTHER
        }

        when {
            position == 0 -> {
                itemOfferBinding.topBar.animateShow(animate = true)
                itemOfferBinding.tagsTextView.setGone(animate = true)
            }
            // For example, with two filtered tags, photo 1 shows the first and photo 2 the second;
            // at photo 3 the check 2 > 2 fails and the views are left as they were.
            filteredTags.size > position - 1 -> {
                itemOfferBinding.topBar.setGone(animate = true)
                bindTag(filteredTags[position - 1], last = filteredTags.size == position)
            }
        }
    }

    override fun bind(
        offerWithState: OfferWithState,
        startDate: Date?,
        endDate: Date?,
        flexibility: Flexibility,
        offerItemType: SearchKind
    ) {
        // Set first so any callback fired while binding sees the new offer.
        currentOffer = offerWithState

        setLikeButtonsVisible(true)

        val offer = offerWithState.offer
        itemOfferBinding.offerTitle.text = offer.details?.name

        // Uses let without a safe call, so a null name reaches isNullOrBlank and hides the view.
        offer.location?.name.let {
            if (it.isNullOrBlank()) {
                itemOfferBinding.offerLocationTextView.setGone()
            } else {
                itemOfferBinding.offerLocationTextView.animateShow()
                itemOfferBinding.offerLocationTextView.text = it
            }
        }

        itemOfferBinding.offerDetails.text =
            OfferTextFormatter.getGuestsAreaBedroomsText(itemOfferBinding.root.context, offer)

        bindPrice(offer, startDate, endDate)
        bindCancellationPolicy(offer)

        // Resets the tag line and shows the top bar, matching the state for photo 0 that
        // updateTags would produce.
        itemOfferBinding.tagsTextView.tag = null
        itemOfferBinding.tagsTextView.setGone(animate = true)
        itemOfferBinding.topBar.animateShow(animate = true)

        bindRating(offer)
        bindDiscount(offer, startDate, endDate)

        // Runs before bindPhotos because the carousel's position callbacks read tagItems.
        bindTags(offer, flexibility, offerItemType)

        val liked = isLiked()
        setLikeSelected(liked)

        photoCarousel.bindPhotos(GalleryItem.fromOffer(offer), liked)
    }
}

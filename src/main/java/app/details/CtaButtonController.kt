/*
 * Drives the booking call-to-action card: the price line, discount badge, date subtitle and deal
 * button. When `showCta` is true the card starts in a loading state with animated dots and hidden
 * texts. `bind` fills the texts in, and `refresh` returns the card to loading. The private
 * `updating` flag links the two phases: throttled click handlers forward taps only after `bind`
 * has set it and before the next `showLoading` clears it. Click subscriptions go into the caller's
 * CompositeDisposable, so disposing them is the caller's job.
 */
package app.details

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.analytics.OfferTextFormatter
import app.analytics.TextFormatter.formatShortDayMonthRange
import app.analytics.TextFormatter.formatWholeAmount
import app.databinding.CtaCardBinding
import app.databinding.DealCardBinding
import app.extensions.animateShow
import app.extensions.hasNewListingDiscount
import app.extensions.setGone
import app.presentation.PriceAndAvailability
import com.brarivia.brarivia.R
import com.brarivia.brarivia.RentalShareHelper
import com.brarivia.brarivia.model.search.Offer
import java.util.Date
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CtaButtonController(
    private val binding: CtaCardBinding,
    private val clickOut: () -> Unit,
    private val onClickDates: () -> Unit,
    private val showCta: Boolean,
    private val disposables: CompositeDisposable
) {

    /**
     * The nested deal card inside the CTA binding; every view this class changes lives here.
     */
    private var ctaButtonLayout: DealCardBinding = binding.ctaButtonLayout
    /**
     * True only between a `bind` with a non-null offer and the next `showLoading`. The click
     * handlers read it to decide whether to forward a tap.
     */
    private var updating = false

    init {
        // With `showCta` false the card is hidden, no click handlers are subscribed and no loading
        // animation runs. `bind` still writes to the hidden views.
        if (!showCta) {
            ctaButtonLayout.root.setGone()
        } else {
            // The click helper returns a nullable Disposable, and `let` adds it to the shared
            // container only when one was created.
            ctaButtonLayout.dealButton.clicks(clickOut)?.let { disposables.add(it) }
            this.ctaButtonLayout.buttonTextCtaSubtitle.clicks(onClickDates)?.let { disposables.add(it) }
            // Starting in loading also leaves `updating` false, so taps before the first `bind`
            // are ignored.
            showLoading()
        }
    }

    fun refresh() {
        showLoading()
    }

    fun bind(
        offer: Offer?,
        startDate: Date?,
        endDate: Date?,
        adults: Int,
        children: Int,
        city: String?,
        priceAndAvailability: PriceAndAvailability?,
        capacityRulesV2: Offer.CapacityRulesV2?
    ) {
        // A null offer returns early, leaving the card as it was, for example still showing the
        // loading dots.
        offer ?: return
        // Both dates must be present; a single date counts the same as no dates.
        val isDatesAvailable = startDate != null && endDate != null
        val isExpressBookable = offer.isExpressBookable ?: false

        // Set before the views are filled, so taps are forwarded from this point on.
        updating = true
        val isOfferAvailable = RentalShareHelper.isOfferAvailable(offer)
        ctaButtonLayout.apply {
            imageDotsAnimation.visibility = View.GONE
            priceText.fadeIn()
            buttonTextCtaSubtitle.fadeIn()
            // The discount state runs before the price text because it sets the price colour.
            // `setDates` runs last and overwrites the subtitle text that `fadeIn` just revealed.
            setDiscountState(priceAndAvailability, offer, isDatesAvailable)
            setPriceText(isDatesAvailable, offer, priceAndAvailability, isOfferAvailable)
            setDealText(
                offer,
                priceAndAvailability,
                startDate,
                endDate,
                adults,
                children,
                city,
                capacityRulesV2,
                isDatesAvailable,
                isExpressBookable,
                isOfferAvailable
            )
            setDates(startDate, endDate)
        }
    }

    private fun setDates(startDate: Date?, endDate: Date?) {
        ctaButtonLayout.apply {
            // A chosen range is shown as an underlined short range in the onSurface colour.
            // Otherwise the add-dates prompt appears in onSurfaceVariant, and `paintFlags = 0`
            // clears the underline along with any other paint flags.
            if (startDate != null && endDate != null) {
                buttonTextCtaSubtitle.text =
                    formatShortDayMonthRange(startDate, endDate)
                buttonTextCtaSubtitle.paintFlags = buttonTextCtaSubtitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                buttonTextCtaSubtitle.setTextColor(root.context.getColor(R.color.onSurface))
            } else {
                buttonTextCtaSubtitle.text =
                    root.context.getString(R.string.search_list_dialog_add_dates_CTA)
                buttonTextCtaSubtitle.setTextColor(root.context.getColor(R.color.onSurfaceVariant))
                buttonTextCtaSubtitle.paintFlags = 0
            }
        }
    }

    private fun setDealText(
        offer: Offer,
        priceAndAvailability: PriceAndAvailability?,
        startDate: Date?,
        endDate: Date?,
        adults: Int,
        children: Int,
        city: String?,
        capacityRulesV2: Offer.CapacityRulesV2?,
        isDatesAvailable: Boolean,
        isExpressBookable: Boolean,
        isOfferAvailable: Boolean
    ) {
        val context = ctaButtonLayout.root.context
        ctaButtonLayout.apply {
            dealButton.text = OfferTextFormatter.getCtaLabel(
                context,
                offer,
                priceAndAvailability,
                startDate,
                endDate,
                adults,
                children,
                city,
                capacityRulesV2
            )
            // The button is disabled only when dates are set, the offer is not express bookable
            // and the offer is unavailable. Without dates it stays enabled.
            dealButton.isEnabled =
                !isDatesAvailable || isExpressBookable || isOfferAvailable
        }
    }

    private fun setDiscountState(
        priceAndAvailability: PriceAndAvailability?,
        offer: Offer,
        isDatesAvailable: Boolean
    ) {
        // `&&` binds tighter than `||`, so this reads as (discount available and dates set) or a
        // new-listing discount. For example, with no dates and a new-listing discount the badge
        // branch is taken.
        if (priceAndAvailability?.isDiscountAvailable == true && isDatesAvailable || offer.hasNewListingDiscount()) {
            ctaButtonLayout.priceText.setTextColor(ctaButtonLayout.root.context.getColor(R.color.secondary))
            ctaButtonLayout.textDiscount.fadeIn()
            setDiscountText(offer, isDatesAvailable, priceAndAvailability)
        } else {
            ctaButtonLayout.priceText.setTextColor(ctaButtonLayout.root.context.getColor(R.color.onSurface))
            ctaButtonLayout.textDiscount.setGone()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPriceText(
        isDatesAvailable: Boolean,
        offer: Offer?,
        priceAndAvailability: PriceAndAvailability?,
        isOfferAvailable: Boolean
    ) {
        offer ?: return
        ctaButtonLayout.priceText.apply {
            val spannable = SpannableStringBuilder().apply {
                append(OfferTextFormatter.getPriceText(isDatesAvailable, offer, priceAndAvailability))

                // Without dates, a space and the short per-night suffix are appended to the price.
                if (!isDatesAvailable) {
                    append(" ")
                    append(ctaButtonLayout.root.context.getString(R.string.per_night_short))
                }
            }

            text = SpannedString(spannable)
        }

        ctaButtonLayout.pricePerNight.apply {
            // The daily price always gets the per-night suffix, but it is shown only when dates
            // are set and the offer is available; otherwise it is set to GONE.
            text = OfferTextFormatter.getDailyPriceText(isDatesAvailable, offer, priceAndAvailability) + " ".plus(ctaButtonLayout.root.context.getString(R.string.per_night_short))
            if (isDatesAvailable && isOfferAvailable) {
                fadeIn()
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun showLoading() {
        updating = false
        // Clearing `updating` first means taps are ignored for as long as the card is loading.
        val context = ctaButtonLayout.root.context ?: return
        val loadingIcon = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_loading)
        ctaButtonLayout.imageDotsAnimation.visibility = View.VISIBLE

        // Restarts the loading animation each time it finishes
        loadingIcon?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                // Posting defers the restart to the view's message queue instead of starting the
                // drawable again inside its own end callback.
                ctaButtonLayout.imageDotsAnimation.post { loadingIcon.start() }
            }
        })
        ctaButtonLayout.imageDotsAnimation.setImageDrawable(loadingIcon)
        loadingIcon?.start()
        ctaButtonLayout.imageDotsAnimation.animateShow()
        // Clearing the button text and hiding the price, subtitle and badge keeps stale values off
        // screen until the next `bind` brings them back with `fadeIn`.
        ctaButtonLayout.dealButton.text = ""
        ctaButtonLayout.priceText.setGone()
        ctaButtonLayout.pricePerNight.setGone()
        ctaButtonLayout.buttonTextCtaSubtitle.setGone()
        ctaButtonLayout.textDiscount.setGone()
    }

    private fun View?.fadeIn() {
        this ?: return
        // An already visible view is left alone, so repeated binds do not flicker. Otherwise alpha
        // goes from 0 to 1 over 250 ms, and `setListener(null)` drops any listener left on the
        // view's animator.
        if (visibility == View.VISIBLE) return

        alpha = 0F
        visibility = View.VISIBLE
        animate().alpha(1F).setDuration(250).setListener(null)
    }

    private fun setDiscountText(
        offer: Offer,
        isDatesAvailable: Boolean,
        priceAndAvailability: PriceAndAvailability?
    ) {
        val shouldShowGenericAutomaticDiscountBadge = offer.hasNewListingDiscount()

        // A new-listing badge without dates shows the percentage of the first discount typed
        // "NEW_LISTING", cut to a whole number (a fractional 15.7 gives 15), or 0 when none is
        // found.
        if (shouldShowGenericAutomaticDiscountBadge && !isDatesAvailable) {
            val newListingDiscountPercentage =
                offer.discounts?.firstOrNull { it.type == "NEW_LISTING" }?.percentage?.toInt() ?: 0
            ctaButtonLayout.textDiscount.text =
                ctaButtonLayout.root.context.getString(
                    R.string.discount_price_badge,
                    newListingDiscountPercentage
                )
            ctaButtonLayout.textDiscount.paintFlags = 0
        } else if (priceAndAvailability != null && priceAndAvailability.isDiscountAvailable && isDatesAvailable) {
            ctaButtonLayout.textDiscount.text =
                priceAndAvailability.priceBeforeDiscount?.toInt()?.run { formatWholeAmount(this) }
            ctaButtonLayout.textDiscount.paintFlags =
                ctaButtonLayout.textDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Reached, for example, with a new-listing discount, dates set and no price discount.
            // `setDiscountState` faded the badge in, and this hides it again.
            ctaButtonLayout.textDiscount.setGone()
        }
    }

    // Clicks are throttled and only forwarded once the offer data has been bound
    fun View.clicks(function: () -> Unit): Disposable? =
        clicks()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe {
                // `throttleFirst` drops taps within 1000 ms of the previous one. A tap ignored
                // because `updating` is false still starts that window.
                if (updating) {
                    function()
                }
            }
}

/*
 * Shows a discount banner for an offer: an icon plus HTML text chosen by the number and kind of
 * discounts, with a faint divider below. OfferDiscountComponent fades the banner in and out as the
 * discount list becomes non-empty or empty. While it fades out, it passes the last non-empty offer
 * to OfferDiscountItem so the text and icon still resolve. bannerText and bannerIcon expect at
 * least one discount, because with an empty list they call first(), which throws.
 */
package app.ui.offers

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import app.theme.AppColors
import app.theme.AppDimens
import modifiers.coloredShadow
import com.brarivia.brarivia.R
import offers.discount.Discount
import offers.discount.OfferDiscount

/**
 * Each recomposition reruns update, which parses the html in compact mode and sets it on the same
 * TextView that TextViewFactory created once.
 */
@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    // renders the HTML markup in a classic TextView
    AndroidView(
        factory = TextViewFactory,
        modifier = modifier,
        update = {
            it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    )
}

@Composable
fun OfferDiscountComponent(
    modifier: Modifier = Modifier,
    offerDiscount: OfferDiscount
) {
    // Fades out when there are no discounts; the last non-empty offer is shown while fading, which
    // keeps the item from calling first() on an empty list.
    val shownDiscount = remember { mutableStateOf(offerDiscount) }
    // Assigning during composition only when the list is non-empty keeps the previous offer after
    // the list empties; for example, going from one EarlyBird discount to none leaves the
    // EarlyBird banner visible while it fades out.
    if (offerDiscount.discounts.isNotEmpty()) shownDiscount.value = offerDiscount
    AnimatedVisibility(
        visible = offerDiscount.discounts.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column(modifier = modifier) {
            OfferDiscountItem(
                offerDiscount = shownDiscount.value
            )
            Divider(
                Modifier
                    .padding(top = AppDimens.paddingMedium)
                    .height(1.dp)
                    .alpha(0.3f)
                    .coloredShadow(AppColors.surface)
            )
        }
    }
}

@Composable
private fun OfferDiscountItem(offerDiscount: OfferDiscount) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is the same badge string for every discount kind; only the
        // drawable varies, through bannerIcon.
        Image(
            painter = painterResource(bannerIcon(offerDiscount)),
            contentDescription = stringResource(R.string.home_discounts_badge),
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = AppDimens.paddingSmall)
        )
        // This 6 dp gap adds to the small end padding already on the image, so both together
        // separate the icon from the text.
        Spacer(Modifier.width(6.dp))
        HtmlText(html = bannerText(LocalContext.current, offerDiscount))
    }
}

/**
 * With two or more discounts the text shows only the total discount; with exactly one, the format
 * string and its arguments depend on the subtype. For example, NewListingWithoutDates passes
 * percentage.toInt(), while NewListingWithDates passes percentage unconverted alongside the price.
 */
fun bannerText(context: Context, offerDiscount: OfferDiscount): String {
    return if (offerDiscount.discounts.size > 1) {
        context.getString(R.string.discount_banner_multiple, offerDiscount.totalDiscount?.displayValue())
    } else {
        val discount = offerDiscount.discounts.first()
        // This when is used as a value without an else branch, so it must cover every Discount
        // subtype, and a new subtype will not compile until a branch is added here.
        when (discount) {
            is Discount.EarlyBird -> context.getString(R.string.discount_banner_early_bird, discount.daysBeforeCheckIn, discount.price.displayValue())
            is Discount.LastMinute -> context.getString(R.string.discount_banner_last_minute, discount.price.displayValue())
            is Discount.LongStay -> context.getString(R.string.discount_banner_long_stay, discount.price.displayValue())
            is Discount.NewListingWithDates -> context.getString(R.string.discount_banner_new_listing, discount.price.displayValue(), discount.percentage)
            is Discount.NewListingWithoutDates -> context.getString(R.string.discount_banner_new_listing_without_dates, discount.percentage.toInt())
        }
    }
}

/**
 * Multiple discounts always get the generic promotion icon. A single new-listing discount, with or
 * without dates, gets the new-listing icon, and the other three kinds get the generic one.
 */
fun bannerIcon(offerDiscount: OfferDiscount): Int {
    return if (offerDiscount.discounts.size > 1) {
        R.drawable.ic_promotion
    } else {
        when (offerDiscount.discounts.first()) {
            is Discount.EarlyBird,
            is Discount.LastMinute,
            is Discount.LongStay -> R.drawable.ic_promotion
            is Discount.NewListingWithDates,
            is Discount.NewListingWithoutDates -> R.drawable.ic_promotion_new_listing
        }
    }
}

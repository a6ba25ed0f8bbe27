/*
 * Builds the display strings for a rental offer: name, size and guest summaries, prices, discount
 * badges, call-to-action labels and rating labels. Almost every function reads fields from an
 * Offer, and some also read a PriceAndAvailability, returning an empty string or null when data is
 * missing instead of throwing. Pricing helpers choose between the stay total and the daily price
 * depending on whether dates are selected. Call-to-action wording depends on the offer's routing
 * type, whether the offer is available and the guest inputs. Functions marked with JvmStatic can
 * also be called statically from Java.
 */
package app.analytics

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import app.presentation.PriceAndAvailability
import app.analytics.TextFormatter.formatDefaultCurrency
import app.analytics.TextFormatter.unitLabel
import com.brarivia.brarivia.R
import com.brarivia.brarivia.RentalShareHelper.isOfferAvailable
import com.brarivia.brarivia.model.search.Amenity
import com.brarivia.brarivia.model.search.DiscountType
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.RoutingType
import com.brarivia.brarivia.model.search.Usp
import com.brarivia.brarivia.model.search.ValueType
import java.util.Date
import kotlin.math.roundToInt

object OfferTextFormatter {

    @JvmStatic
    fun getDisplayName(offer: Offer?): String? {
        // Both a null name and an empty name fall back to the short name. The result is an empty
        // string only when the short name is missing too.
        return if (offer?.details?.name.isNullOrEmpty()) {
            getShortName(offer)
        } else {
            offer?.details?.name
        }
    }

    @JvmStatic
    fun getShortName(offer: Offer?): String {
        // The short name is stored as a list of words and is joined with single spaces.
        return offer?.details?.shortName?.joinToString(separator = " ") ?: ""
    }

    @JvmStatic
    fun getLocationName(offer: Offer?): String? {
        // Despite the nullable return type, this returns an empty string rather than null when no
        // location name exists.
        return offer?.location?.name ?: ""
    }

    @JvmStatic
    fun getAmenitiesText(amenities: List<Amenity>) : String {
         // Only text-typed amenity values are kept. Numeric or other value types, and null values,
         // are dropped before the names are joined.
         return amenities.mapNotNull { it.value }.filterIsInstance<ValueType.Text>().mapNotNull { it.value }.joinToString(", ")
    }

    // Removes the value from a comma separated amenity list
    @JvmStatic
    fun removeAmenity(value: String, amenities: String): String {
        // Matching is exact and case-sensitive with no trimming. Every occurrence is removed, so
        // "wifi,pool,wifi" without "wifi" becomes "pool".
        return amenities.split(",").toMutableList().filter { it != value }
            .joinToString(separator = ",", prefix = "", postfix = "")
    }

    // Adds the value to a comma separated amenity list unless it is already there
    @JvmStatic
    fun addAmenity(value: String, amenities: String): String {
        // Empty entries are dropped, so adding "wifi" to an empty string gives "wifi" rather than
        // ",wifi".
        val list = amenities.split(",").filter { it.isNotEmpty() }.toMutableList()
        if (!list.contains(value)) {
            list.add(value)
        }
        return list.joinToString(separator = ",", prefix = "", postfix = "")
    }

    @JvmStatic
    fun getGuestsAreaBedroomsText(context: Context, offer: Offer?): CharSequence {
        if (offer == null) return ""
        var text = ""
        val guestsCount = offer.details?.guestsCount ?: 0
        // Each of the three parts appears only when its count is above zero. A separator is added
        // only when text already precedes it, so guests 4, area 0 and bedrooms 2 give the guests
        // and bedrooms phrases joined by a single " · ".
        if (guestsCount > 0) {
            text += context.resources.getQuantityString(R.plurals.persons_format, guestsCount, guestsCount)
        }
        val area = offer.details?.area?.value ?: 0
        val totalArea = offer.details?.area?.unit
        // The area is skipped unless a unit is present, which differs from getDetailsSpannable.
        if (area > 0 && totalArea != null) {
            if (text.isNotEmpty()) {
                text += " · "
            }
            val areaUnit = getUnitLabel(context, totalArea)
            text += "$area $areaUnit"
        }
        val bedroomsCount = offer.details?.bedroomsCount ?: 0
        if (bedroomsCount > 0) {
            if (text.isNotEmpty()) {
                text += " · "
            }
            text += context.resources.getQuantityString(R.plurals.bedrooms_format, bedroomsCount, bedroomsCount)
        }
        return text
    }

    @JvmStatic
    fun getDetailsSpannable(context: Context, offer: Offer?): CharSequence {
        if (offer == null) return ""
        val grayColor = ContextCompat.getColor(context, R.color.warm_grey_two)
        val builder = SpannableStringBuilder()

        val area = offer.details?.area?.value ?: 0
        // A missing unit becomes an empty string here, so the area is still shown as long as its
        // value is positive.
        val totalArea = offer.details?.area?.unit ?: ""
        if (area > 0) {
            // The area and guest parts end with two spaces to separate them from whatever follows.
            // The bedroom part is last and has no trailing spaces.
            builder.append(BookingFormatter.boldNumber(area))
                .append(" ")
                .append(
                    BookingFormatter.colorText(
                        getUnitLabel(
                            context,
                            totalArea
                        ), grayColor
                    )
                )
                .append("  ")
        }

        val guestsCount = offer.details?.guestsCount ?: 0
        if (guestsCount > 0) {
            builder.append(BookingFormatter.boldNumber(guestsCount))
                .append(" ")
                .append(BookingFormatter.colorText(context.getString(R.string.person_short), grayColor))
                .append("  ")
        }

        val bedrooms = offer.details?.bedroomsCount ?: 0
        if (bedrooms > 0) {
            // Exactly one bedroom uses the singular string and any count above one uses the
            // plural.
            val resId = if (bedrooms > 1) R.string.bedrooms_plural else R.string.bedrooms
            builder
                .append(BookingFormatter.boldNumber(bedrooms))
                .append(" ")
                .append(BookingFormatter.colorText(context.getString(resId), grayColor))
        }

        // The builder is returned directly, keeping the bold and gray spans from BookingFormatter.
        return builder
    }

    @JvmStatic
    fun getSizeAndGuestsText(context: Context, offer: Offer?): String {
        // This is a plain-text form of the area and guest parts of getDetailsSpannable. Bedrooms
        // are left out.
        if (offer?.details == null) return ""
        val builder = StringBuilder()
        val area = offer.details.area?.value ?: 0
        val totalArea = offer.details.area?.unit
        if (area > 0) {
            builder.append(area)
                .append(" ")
                .append(getUnitLabel(context, totalArea))
                .append("  ")
        }
        val guestsCount = offer.details.guestsCount ?: 0
        if (guestsCount > 0) {
            builder.append(guestsCount)
                .append(" ")
                .append(context.getString(R.string.person_short))
        }
        return builder.toString()
    }

    fun getFirstUspText(context: Context, offer: Offer?): CharSequence? {
        val usps = offer?.usps ?: return null
        // The list order sets the priority: beach first, then ski, then city center.
        val uspMap = listOf(
            "usp_beach" to R.string.usp_beach,
            "usp_ski" to R.string.usp_ski,
            "usp_city_center" to R.string.usp_city_center
        )
        // The return inside forEach exits getFirstUspText itself, so the first key that yields
        // text wins. Null means no listed USP qualified.
        uspMap.forEach { (key, resId) ->
            val text = getUspText(context, usps, key, resId)
            if (text != null) {
                return text
            }
        }
        return null
    }

    private fun getUspText(context: Context, usps: List<Usp>, id: String, resId: Int): String? {
        // Only the first USP whose id matches, ignoring case, is considered, even if a later one
        // with the same id has a usable value.
        val usp = usps.firstOrNull { it.id?.equals(id, ignoreCase = true) == true }
        val unit = usp?.unit
        val value = usp?.value
        // A USP needs both a unit and a numeric value. A value of zero is also treated as absent.
        if (unit == null || value !is ValueType.Number) return null
        val number = value.value?.toFloat()
        return if (number == null || number == 0f) null
        else {
            // The formatted number and the unit label are joined with no space, and the result
            // fills the placeholder in the string resource.
            context.getString(resId, DecimalFormatUtils.format(number) + unitLabel(context, usp?.unit))
        }
    }

    @JvmStatic
    fun getUnitLabel(context: Context, unit: String?): String {
        return unitLabel(context, unit)
    }

    @JvmStatic
    fun getPriceLabel(context: Context, offer: Offer?, datesSelected: Boolean): String {
        if (offer == null) return ""
        val price = offer.price ?: return ""
        // The not-available label is used only when dates are selected. Without dates, an
        // unavailable offer still shows its daily price.
        if (!isOfferAvailable(offer) && datesSelected) {
            return context.getString(R.string.not_available_abbrev)
        }
        val value = if (datesSelected) price.total else price.daily
        return if (value != null) {
            formatDefaultCurrency(value)
        } else ""
    }

    @JvmStatic
    fun getPriceWithNight(context: Context, offer: Offer?): String {
        if (offer == null) return ""
        val night = context.getString(R.string.per_night)
        // A price that is not exact shows only the per-night label, without an amount.
        return if (isExactPrice(offer)) {
            val price = offer.price?.daily
            if (price != null) "${formatDefaultCurrency(price)}/$night"
            else ""
        } else night
    }

    @JvmStatic
    fun getPerNightText(context: Context, offer: Offer?, datesSelected: Boolean): String {
        // Without dates, the long per-night label is returned even when the offer is null.
        if (!datesSelected) {
            return context.getString(R.string.per_night)
        }
        if (offer == null) return ""
        val daily = offer.price?.daily
        val perNight = context.getString(R.string.per_night_short)
        return if (daily != null) formatDefaultCurrency(daily) + perNight else ""
    }

    @JvmStatic
    fun getPriceText(datesSelected: Boolean, offer: Offer, priceAndAvailability: PriceAndAvailability?): String {
        // Values from priceAndAvailability take precedence over the offer's own price. For the
        // daily price, this applies only when dates are selected.
        val total = priceAndAvailability?.total ?: offer.price?.total
        val daily = if (datesSelected && priceAndAvailability?.daily != null) priceAndAvailability.daily else offer.price?.daily
        // The total is shown only when dates are selected and the offer is available. In every
        // other case the daily price is shown.
        val price = if (datesSelected && isOfferAvailable(offer)) total else daily
        return if (price != null) formatDefaultCurrency(price) else ""
    }

    @JvmStatic
    fun getDailyPriceText(datesSelected: Boolean, offer: Offer, priceAndAvailability: PriceAndAvailability?): String {
        return if (datesSelected && priceAndAvailability?.daily != null) {
            formatDefaultCurrency(priceAndAvailability.daily)
        } else if (offer.price?.daily != null) {
            formatDefaultCurrency(offer.price.daily)
        } else ""
    }

    private fun getCtaStringRes(
        offer: Offer,
        priceAndAvailability: PriceAndAvailability?,
        checkIn: Date?,
        checkOut: Date?,
        adults: Int,
        children: Int,
        childrenAges: String?,
        capacityRulesV2: Offer.CapacityRulesV2?
    ): Int {
        val checkoutRouting = isCheckoutRouting(offer)
        // When ages are requested, the number of parsed ages is compared with the children count.
        // For example, if the age list parses to one entry while children is 2, the age-entry
        // prompt takes priority over any date-based label.
        val childrenAgesList = CsvUtils.splitCsv(childrenAges)
        // Ages are required but not entered for every child
        val invalidAge = capacityRulesV2?.kids?.ageRequested == true && children > childrenAgesList.size
        if (invalidAge) {
            return R.string.children_picker_age_input
        } else if (checkIn != null && checkOut != null) {
            // When both dates are set, availability comes first. The offer counts as unavailable
            // unless isAvailable is exactly true. An available offer then shows "book" for
            // checkout routing and "view deal" otherwise.
            val message = when {
                priceAndAvailability?.isAvailable != true -> R.string.not_available
                checkoutRouting -> R.string.book
                else -> null
            }
            return message ?: R.string.view_deal
        } else return if (checkoutRouting) R.string.select_dates else R.string.view_deal
    }

    @JvmStatic
    fun getCtaLabel(
        context: Context,
        offer: Offer?,
        priceAndAvailability: PriceAndAvailability?,
        checkin: Date?,
        checkout: Date?,
        adults: Int,
        children: Int,
        childrenAges: String?,
        capacityRulesV2: Offer.CapacityRulesV2?
    ): String {
        if (offer == null) return ""
        val res = getCtaStringRes(offer, priceAndAvailability, checkin, checkout, adults, children, childrenAges, capacityRulesV2)
        return context.getString(res)
    }

    @JvmStatic
    fun getDiscountLabel(offer: Offer?, datesSelected: Boolean): String? {
        // The discount value is treated as a fraction, so 0.237 becomes 23.7, rounds to 24, and
        // gives "-24%". Zero, negative or missing values return null.
        val discountValue = offer?.price?.getDiscountValue(datesSelected) ?: 0f
        if (discountValue <= 0f) return null
        return "-${(discountValue * 100).roundToInt()}%"
    }

    @JvmStatic
    fun getStrikethroughPrice(context: Context, offer: Offer?, datesSelected: Boolean): CharSequence {
        if (offer?.price == null) return context.getString(R.string.from)

        // The "from" prefix is added only when the price is not exact.
        var text = if (offer.price.isExact == true) "" else context.getString(R.string.from) + " "
        // The strikethrough starts after the prefix, so only the price amount is crossed out.
        // Without a discount no amount is appended and the span covers nothing.
        val textLength = text.length

        if (hasDiscount(offer, datesSelected)) {
            text += if (datesSelected) {
                // With dates selected, the undiscounted total is struck through. Otherwise the
                // undiscounted daily price is struck through. A missing value is formatted as
                // zero.
                formatDefaultCurrency(offer.price.totalPriceWithoutDiscount ?: 0f)
            } else {
                formatDefaultCurrency(offer.price.strikeThroughDaily ?: 0f)
            }
        }

        val spannableString = SpannableString(text)
        spannableString.setSpan(StrikethroughSpan(), textLength, spannableString.length, 0)
        return spannableString
    }

    fun getStrikethroughTotal(offer: Offer?, isDateSelected: Boolean): CharSequence {
        val originalPrice = offer?.price?.totalPriceWithoutDiscount ?: 0f
        val originalPriceText = formatDefaultCurrency(originalPrice)
        val length = originalPriceText.length
        val discountLabel = " (${getDiscountLabel(offer, isDateSelected)})"
        val text = "$originalPriceText$discountLabel"
        val spannableString = SpannableString(text)
        // Only the original price is struck through. The discount label in parentheses that
        // follows stays plain.
        spannableString.setSpan(StrikethroughSpan(), 0, length, 0)
        return spannableString
    }

    fun hasPercentageDiscount(offer: Offer?): Boolean {
        val price = offer?.price
        // This check matches the one in getDiscountPercentText, so a true result means that
        // function returns a label.
        return price?.discountType != null && price.discountType != DiscountType.UNKNOWN
            && price.discountPercentage != null && price.discountPercentage > 0f
    }

    fun getDiscountPercentText(offer: Offer?): String? {
        val price = offer?.price
        return if (price?.discountType != null && price.discountType != DiscountType.UNKNOWN
            && price.discountPercentage != null && price.discountPercentage > 0f) {
            "-${price.discountPercentage.roundToInt()}%"
        } else null
    }

    @JvmStatic
    fun hasDiscount(offer: Offer?, isDateSelected: Boolean): Boolean {
        val price = offer?.price
        val discountValue = if (offer != null && price != null) price.getDiscountValue(isDateSelected) else 0f
        return discountValue > 0f
    }

    @JvmStatic
    fun isExactPrice(offer: Offer?): Boolean {
        // A missing price or a missing isExact flag both count as not exact.
        return offer?.price?.isExact?.let { return@isExactPrice it } ?: false
    }

    fun isCheckoutRouting(offer: Offer): Boolean {
        return offer.routingType == RoutingType.CHECKOUT
    }

    @JvmStatic
    fun getCtaText(context: Context, offer: Offer?, datesSelected: Boolean?, selectedOffer: Boolean?): String {
        if (offer == null) return ""
        return if (isCheckoutRouting(offer)) {
            getCheckoutCtaText(context, offer, datesSelected, selectedOffer)
        } else {
            getViewDealText(context, offer, datesSelected, selectedOffer)
        }
    }

    private fun getViewDealText(context: Context, offer: Offer, datesSelected: Boolean?, selectedOffer: Boolean?): String = context.getString(R.string.view_deal)

    private fun getCheckoutCtaText(context: Context, offer: Offer, datesSelected: Boolean?, selectedOffer: Boolean?): String {
        // For a selected offer with dates, availability picks between going to booking and
        // changing dates. An offer that is not selected but has dates shows "view deal". Without
        // dates, both cases ask the user to select dates.
        val stringRes = if (selectedOffer == true) {
                if (datesSelected == true) {
                    if (offer.isAvailable == true) R.string.to_booking else R.string.change_dates
                } else R.string.select_dates
            } else {
                if (datesSelected == true) {
                   R.string.view_deal
                } else {
                    R.string.select_dates
                }
            }
        return context.getString(stringRes)
    }

    @JvmStatic
    fun getSelectedPriceText(
        context: Context,
        datesSelected: Boolean,
        isSelectedOffer: Boolean,
        offer: Offer?
    ): String {
        if (offer == null) return ""
        // The not-available label needs all three conditions: the offer is unavailable, dates are
        // selected, and this is the selected offer. Otherwise the total or daily price is shown as
        // in getPriceLabel.
        if (!isOfferAvailable(offer) && datesSelected && isSelectedOffer) {
            return context.getString(R.string.not_available_abbrev)
        }
        val value = if (datesSelected) offer.price?.total else offer.price?.daily
        return if (value != null) {
            formatDefaultCurrency(value)
        } else ""
    }

    @JvmStatic
    fun getDatesNotAvailableMessage(context: Context, available: Boolean): Spanned {
        val label = context.getString(R.string.DATEPICKER_DATES_NOT_AVAILABLE_STATUS)
        val subLabel = context.getString(R.string.DATEPICKER_DATES_NOT_AVAILABLE)
        val subLabel2 = context.getString(R.string.DATEPICKER_DATES_NOT_AVAILABLE_SELECT_NEW)
        val orangeColor = ContextCompat.getColor(context, R.color.orange)
        // The status label and its trailing space are left unstyled. The orange color and bold
        // spans both begin right after them.
        val builder = SpannableStringBuilder().append(label).append(" ")

        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldSpanStartPos = builder.length

        val colorSpanStartPos = builder.length
        val colorSpan = ForegroundColorSpan(orangeColor)

        val span = builder.append(subLabel).append(".")
        // Both spans end exclusively, so text appended later, such as the select-new prompt, is
        // not colored or bolded.
        span.setSpan(colorSpan, colorSpanStartPos, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(boldSpan, boldSpanStartPos, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // The prompt to pick new dates is added only when the available flag is true.
        if (available) builder.append(" ").append(subLabel2).append(":")
        return builder
    }

    // Maps a 0..100 score onto the 0..5 rating scale, rounded to one decimal
    fun getRatingStringResFromScore(rating: Int?): Int {
        if (rating == null || rating <= 0) return 0
        val mappedScore= RangeMapper.mapRange(rating,0,100,0,5)
        // The mapped score is rounded to one decimal by scaling by ten, rounding and dividing. For
        // example, a mapped 4.35 gives 43.5, which rounds to 44 and becomes 4.4, so it falls in
        // the VeryGood band.
        val mappedScore10 = (mappedScore * 10).toFloat().roundToInt()/10.0f
        return getRatingStringRes(mappedScore10)
    }

    fun getRatingStringRes(rating: Float?): Int {
        return when {
            // A result of 0 means no label, and it is returned for null, zero, negative and
            // below-2.5 ratings. Callers must check for it before using the result as a resource
            // id.
            rating == null || rating <= 0f -> 0
            // The checks run from the highest threshold down, so each band is bounded above by the
            // one before it. For example, 3.7 fails the 4.5 and 4 checks and matches Good.
            rating >= 4.5f -> R.string.Fantastic
            rating >= 4 -> R.string.VeryGood
            rating >= 3.5 -> R.string.Good
            rating >= 2.5 -> R.string.Pleasant
            else -> 0
        }
    }
}

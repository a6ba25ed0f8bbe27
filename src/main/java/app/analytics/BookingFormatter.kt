/*
 * Stateless text helpers for booking and search screens. The span helpers cover the whole text
 * with one span, and the time helpers drop blank parts and join the rest. formatDateRange adds the
 * flexibility label to TextFormatter's range, and formatCurrency builds a fresh currency format
 * for each amount.
 */
package app.analytics

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.model.search.CheckinCheckout
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Texts for bookings and searches: stay dates with their flexibility, check-in and check-out
 * times, prices, and styled number and label spans.
 */
object BookingFormatter {

    fun boldNumber(number: Int): CharSequence =
        SpannableString(number.toString()).apply {
            // The span runs from 0 to length, so for 42 both digits are bold. The exclusive flags
            // leave text inserted at either end unstyled.
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    fun colorText(text: String, color: Int): CharSequence =
        SpannableString(text).apply {
            // Same whole-text span as boldNumber, with a color as an int value instead of a bold
            // style.
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /** Check-in windows such as "15:00 - 20:00", several joined by commas; "" when none. */
    fun checkinTimesText(checkinCheckout: CheckinCheckout): String =
        checkinCheckout.checkinTimes.orEmpty()
            .map { time -> listOfNotNull(time.from, time.to).filter { it.isNotBlank() }.joinToString(" - ") }
            .filter { it.isNotBlank() }
            .joinToString(", ")

    /** Latest check-out times, e.g. "11:00"; "" when none. */
    fun checkoutTimesText(checkinCheckout: CheckinCheckout): String =
        checkinCheckout.checkoutTimes.orEmpty()
            .mapNotNull { time -> time.to?.takeIf { it.isNotBlank() } ?: time.from?.takeIf { it.isNotBlank() } }
            .joinToString(", ")

    /** The booking's QR code image address, loaded as it is. */
    fun qrCodeUrl(url: String): String = url

    /** "± 2" for a flexible search; "" for exact dates. */
    fun flexibilityLabel(flexibility: Flexibility): String =
        if (flexibility == Flexibility.EXACT_DATES) "" else "\u00B1 ${flexibility.days}"

    fun formatDateRange(fromDate: Date?, toDate: Date?, flexibility: Flexibility): String {
        val range = TextFormatter.formatDateRange(fromDate, toDate)
        val flex = flexibilityLabel(flexibility)
        // Exact dates give the bare range; for a flexibility of 2 days, a range R becomes "R ± 2".
        return if (flex.isEmpty()) range else "$range $flex"
    }

    /** A whole-unit price in the given currency and locale; null without an amount. */
    fun formatCurrency(total: Float?, currency: Currency, locale: Locale): String? {
        // Only null returns null; a zero total still formats as a price.
        if (total == null) return null
        // A new instance for each call, because currency and digits are set on it and NumberFormat
        // is not thread-safe.
        val format = NumberFormat.getCurrencyInstance(locale)
        format.currency = currency
        // Rounds to whole units with the format's half-even mode: 120.5 gives 120 and 121.5 gives
        // 122, with the symbol placed as the locale wants.
        format.maximumFractionDigits = 0
        return format.format(total)
    }
}

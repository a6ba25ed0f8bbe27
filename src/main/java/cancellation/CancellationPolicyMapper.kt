/*
 * Turns a stored booking's cancellation policy into a presentation model with one row per fee
 * tier, followed by a closing check-in row. buildCancellationPolicy pairs each fee with the end
 * date of the tier before it, so each row covers the span that starts where the previous tier
 * ended. createFeeItem picks each row's date label, info text, fee text and colour. The header
 * fields are derived separately: the processing fee text, whether free cancellation is still open,
 * and the next upcoming deadline.
 */
package cancellation

import android.content.Context
import app.analytics.TextFormatter
import app.extensions.DateHelper
import app.extensions.addDays
import booking.presentation.CancellationFeeColor
import booking.presentation.CancellationFeePresentationItem
import booking.presentation.CancellationPolicyV2PresentationItem
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.local.model.BookingEntity.CancellationFeeEntity
import com.brarivia.brarivia.data.local.model.BookingEntity.CancellationPolicyV2Entity
import java.util.Calendar
import java.util.Date

class CancellationPolicyMapper {

    fun buildCancellationPolicy(
        policy: CancellationPolicyV2Entity?,
        priceReceipt: BookingEntity.PriceReceiptEntity?,
        bookingDate: Date?,
        checkinDate: Date?,
        context: Context
    ): CancellationPolicyV2PresentationItem? {
        val fees = policy?.cancellationFees
        // Without a policy, at least one fee and a check-in date there is nothing to show, so the
        // caller receives null.
        if (policy == null || fees.isNullOrEmpty() || checkinDate == null) return null

        // A missing total price counts as 0, which makes any fee compare as at least the total.
        val totalPrice = priceReceipt?.priceTotal?.price?.local?.value ?: 0f

        // Build the date boundaries list: [bookingDate, fee1.endDate, fee2.endDate, ...]
        val endDates = mutableListOf<Date?>()
        // The booking date goes first so that fee i starts at endDates[i]. For fees ending e1 and
        // e2 the list is [booking, e1, e2]: the first fee runs from booking and the second from
        // e1, and the last end date is never a start. A null start falls back to now.
        endDates.add(bookingDate)
        for (fee in fees) {
            endDates.add(fee.endDate)
        }


        // Map all fee entries
        val mappedItems = fees.mapIndexed { index, fee ->
            createFeeItem(
                fee = fee,
                totalPrice = totalPrice,
                fromDate = endDates[index] ?: Date(),
                checkinDate = checkinDate,
                bookingDate = bookingDate,
                isFirst = index == 0,
                context = context
            )
        }.toMutableList()

        // Add check-in row
        mappedItems.add(createCheckInItem(checkinDate, context))

        // Set only for a positive amount with a known currency, otherwise null.
        val processingFeeText = policy.processingFee?.let {
            val price = it.price?.local
            val amount = price?.value
            val currency = price?.currency
            if (amount != null && amount > 0f && currency != null)
                TextFormatter.formatCurrencyWithCode(amount, currency) else null
        }

        // Only available while the free cancellation deadline is known and not yet passed
        val isFreeCancellationAvailable = policy.freeCancellation?.untilDate
            ?.let { !DateHelper.isPast(it) } ?: false

        return CancellationPolicyV2PresentationItem(
            isFreeCancellationAvailable = isFreeCancellationAvailable,
            processingFeeText = processingFeeText,
            cancellationFeeDate = findNextCancellationDate(fees),
            cancellationFees = mappedItems,
            additionalInfo = policy.additionalInformation ?: ""
        )
    }

    private fun createFeeItem(
        fee: CancellationFeeEntity?,
        totalPrice: Float,
        fromDate: Date,
        checkinDate: Date,
        bookingDate: Date?,
        isFirst: Boolean,
        context: Context
    ): CancellationFeePresentationItem {
        val endDate = fee?.endDate
        // The day count is reduced by one, and it is shown only on rows after the first.
        val daysBeforeCheckIn = DateHelper.daysBetween(checkinDate, fromDate) - 1


        // The "today" label takes precedence, even on the first row.
        val dateText = when {
            DateHelper.isToday(fromDate) ->
                context.getString(R.string.today)

            isFirst ->
                TextFormatter.formatDayMonthYear(fromDate)

            else -> {
                // A later tier starts the day after the previous tier ends, so an end of 10 March
                // is shown as 11 March.
                val oneDayAfter = TextFormatter.formatDayMonthYear(
                    addDays(Calendar.getInstance(), fromDate, 1)
                )
                oneDayAfter
            }
        }

        // The first row shows the booking date in place of a day count.
        val daysLeftText = if (isFirst) {
            TextFormatter.formatDayMonthYear(bookingDate) ?: ""
        } else {
            daysBeforeCheckIn.toString()
        }

        val feePrice = fee?.price?.local?.value ?: 0f
        val feeCurrency = fee?.price?.local?.currency ?: ""


        // Percentage and fixed fees both display the converted local amount. Other types fall back
        // to the fee's own description.
        val feeText = when {
            fee?.type == "PERCENTAGE" || fee?.type == "FIXED_AMOUNT" ->
                TextFormatter.formatCurrencyWithCode(feePrice, feeCurrency)

            fee?.type == "NO_FEE" ->
                context.getString(R.string.FREE_CANCELLATION)

            else -> {
                fee?.description ?: ""
            }
        }

        // The colour checks run in order: an expired tier is grey whatever its price. With a total
        // of 500, a fee of 0 is green, 100 is yellow and 500 is red.
        return CancellationFeePresentationItem(
            title = dateText,
            bookingInfo = daysLeftText,
            color = when {
                endDate != null && DateHelper.isPast(endDate) -> CancellationFeeColor.GREY
                feePrice == 0f -> CancellationFeeColor.GREEN
                feePrice < totalPrice -> CancellationFeeColor.YELLOW
                feePrice >= totalPrice -> CancellationFeeColor.RED
                else -> CancellationFeeColor.RED_VARIANT
            },
            description = feeText,
            isPastDate = endDate != null && DateHelper.isPast(endDate)

        )
    }

    private fun createCheckInItem(
        checkinDate: Date,
        context: Context
    ): CancellationFeePresentationItem {
        // The check-in row closes the list and is never marked as past.
        return CancellationFeePresentationItem(
            title = TextFormatter.formatDayMonthYear(checkinDate),
            bookingInfo = "",
            color = CancellationFeeColor.RED_VARIANT,
            description = context.getString(R.string.check_in),
            isPastDate = false

        )
    }

    private fun findNextCancellationDate(fees: List<CancellationFeeEntity?>): String {
        // Picks the first fee whose end date is known and not yet past. Fees without an end date
        // are skipped.
        return fees
            .firstOrNull { fee -> fee?.endDate?.let { DateHelper.isPast(it) } == false }
            .let { fee ->
                val date = fee?.endDate
                // When no such fee exists, null is passed to the formatter.
                TextFormatter.formatDayMonthYear(date)
            }
    }
}

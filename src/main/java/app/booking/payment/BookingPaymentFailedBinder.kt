/*
 * One bind call decides visibility from the booking and, when shown, replaces the ComposeView
 * content with an update component holding a preformatted amount and date; its only output is the
 * url handed to updatePayment.
 */
package app.booking.payment

import androidx.compose.ui.platform.ComposeView
import app.analytics.TextFormatter
import app.avatar.DateParser
import app.booking.cancellation.BookingDetailPaymentMethodUpdateComponent
import app.extensions.animateShow
import app.extensions.setGone
import app.theme.AppTheme
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.PaymentStatusType

/**
 * Shows the "update your payment method" card when the booking's last payment failed and the
 * backend gave a link to pay again; tapping it hands that link to [updatePayment]. The amount is
 * the failed payment step's, the date the link's expiry.
 */
class BookingPaymentFailedBinder(
    private val composeView: ComposeView,
    private val updatePayment: (url: String) -> Unit,
) {

    fun bind(bookingEntity: BookingEntity) {
        val failedPayment = bookingEntity.payment?.failedPayment
        val url = failedPayment?.url
        // A cancelled booking hides the card even when a failed-payment link exists.
        if (url == null || bookingEntity.bookingDetails.isCancelled) {
            composeView.setGone()
            return
        }
        // Only the first step with FAILED status counts; no such step, or one without an amount,
        // leaves the amount as an empty string.
        val failedStep = bookingEntity.bookingDetails.paymentSteps
            ?.firstOrNull { it.status == PaymentStatusType.FAILED }
        val amount = failedStep?.amount?.let {
            TextFormatter.formatCurrencyWithCode(it.value ?: 0f, it.currency)
        } ?: ""
        // expiresAt is the server's text; a date-time or a plain date are both shown as a day.
        val expiresAt = failedPayment.expiresAt
        // An unreadable expiresAt is shown as its raw text, and a null one as empty, so the date
        // never stops the card from showing.
        val untilDate = DateParser.parseDateTime(expiresAt)
            ?.let { TextFormatter.formatDayMonthYear(it) }
            ?: expiresAt.orEmpty()
        composeView.animateShow()
        // The click lambda captures url, already checked non-null above.
        composeView.setContent {
            AppTheme {
                BookingDetailPaymentMethodUpdateComponent(
                    isVisible = true,
                    amount = amount,
                    untilDate = untilDate,
                    onClick = { updatePayment(url) },
                )
            }
        }
    }
}

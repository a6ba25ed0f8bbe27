/*
 * Shows a booking cancellation summary: the amount already paid, the cancellation fee, a divider,
 * the total refund in bold, and a closing disclaimer line. The caller passes all three amounts as
 * ready-made strings, which are shown exactly as given, while the labels come from string
 * resources. Each amount row is a full-width Row with SpaceBetween, so the label sits at the start
 * edge and the amount at the far end.
 */
package app.booking.cancellation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R

/**
 * Payment and refund component for booking details.
 */
@Composable
fun PaymentRefundComponent(
    refundTotal: String,
    paidTotal: String,
    cancellationFees: String,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints {
        // The caller's modifier is applied here on the Column, not on the outer box, so sizing or
        // padding the caller passes shapes the stacked rows; the bottom padding is added after the
        // caller's modifier.
        Column(
            modifier = modifier.fillMaxWidth().padding(bottom = AppDimens.spacingBottom()),
            horizontalAlignment = Alignment.Start
        ) {
            // Content header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Material Text uses LocalContentAlpha only when neither its color nor its style
                // sets a color, so this dimming of the label to medium alpha depends on
                // AppTheme.typography.bodyLarge leaving color unspecified.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(
                        stringResource(id = R.string.already_paid_amount),
                        modifier = Modifier.padding(vertical = AppDimens.spacingSmall()),
                        style = AppTheme.typography.bodyLarge
                    )
                }
                // The amount gets its own provider with the same medium alpha, so the label and
                // the value on this row render at matching emphasis.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(
                        paidTotal,
                        modifier = Modifier.padding(vertical = AppDimens.spacingSmall()),
                        style = AppTheme.typography.bodyLarge
                    )
                }
            }

            // Cancellation fees section
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Unlike the paid and refund rows, this row has no alpha provider, so the fee
                // label and amount use whatever content alpha the surrounding composition
                // provides.
                Text(
                    stringResource(id = R.string.cancellation_fee),
                    modifier = Modifier.padding(vertical = AppDimens.spacingSmall()),
                    style = AppTheme.typography.bodyLarge
                )
                Text(
                    cancellationFees,
                    modifier = Modifier.padding(vertical = AppDimens.spacingSmall()),
                    style = AppTheme.typography.bodyLarge
                )
            }

            // Divider
            Divider(modifier = Modifier.padding(vertical = AppDimens.spacingLarge()))

            // Total refund section
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Bold weight plus medium alpha marks the total-refund row as the result line; the
                // explicit fontWeight takes precedence over any weight set in bodyLarge.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(
                        text = stringResource(id = R.string.total_refund),
                        modifier = Modifier.padding(vertical = AppDimens.spacingSmall()),
                        fontWeight = FontWeight.Bold,
                        style = AppTheme.typography.bodyLarge
                    )
                }
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(
                        text = refundTotal,
                        modifier = Modifier.padding(vertical = AppDimens.spacingSmall()),
                        fontWeight = FontWeight.Bold,
                        style = AppTheme.typography.bodyLarge
                    )
                }
            }

            // Refund message
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                // The disclaimer is a single Text outside any Row, so it spans the column width
                // and wraps beneath the total if the message is long.
                Text(
                    stringResource(id = R.string.refund_disclaimer),
                    modifier = Modifier.padding(vertical = AppDimens.spacingSmall()),
                    style = AppTheme.typography.bodyLarge
                )
            }
        }
    }
}

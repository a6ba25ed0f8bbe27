/*
 * Renders a post-booking notice about a failed payment. It shows a title, a tinted warning that
 * fills the given amount and date into a string resource, and an explanatory message. Below these
 * comes a tappable action row between two dashed dividers. The whole block fades in and out with
 * isVisible, and taps on the action row reach the caller through onClick. Colours, spacing and
 * type come from AppTheme and AppDimens, and the layout keeps no state of its own.
 */
package app.booking.cancellation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.extensions.dashedBorder
import com.brarivia.brarivia.R
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.DividerColor as dividerColor

/**
 * isVisible defaults to false, so a caller that omits it gets nothing on screen; amount and
 * untilDate arrive as already formatted strings and are not checked here.
 */
@Composable
fun BookingDetailPaymentMethodUpdateComponent(
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
    amount: String,
    untilDate: String,
    onClick: () -> Unit
) {
    // When isVisible turns false the content fades out and then leaves composition, so the column
    // and its click handler are removed rather than just hidden.
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The caller's modifier is applied here, inside the animation, so it shapes the visible
        // column but not the fade wrapper around it.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            Text(
                text = stringResource(id = R.string.post_booking_payment_failure_title),
                style = AppTheme.typography.title,
                modifier = Modifier.padding(vertical = AppDimens.padding)
            )

            Spacer(modifier = Modifier.height(AppDimens.spacing))

            // Warning about the failed payment on a lightly tinted background
            Box(
                modifier = Modifier.background(
                    AppTheme.colors.error.copy(alpha = 0.1f),
                    RoundedCornerShape(AppDimens.cornerRadius)
                )
            ) {
                // amount and untilDate fill the warning string's format arguments in that order,
                // so the resource's placeholders must expect them in the same order.
                Text(
                    text = stringResource(
                        id = R.string.post_booking_payment_failure_warning,
                        amount,
                        untilDate
                    ),
                    style = AppTheme.typography.body,
                    modifier = Modifier.padding(
                        vertical = AppDimens.paddingSmall,
                        horizontal = AppDimens.paddingSmall
                    )
                )
            }

            Spacer(modifier = Modifier.height(AppDimens.spacingSmall))

            Text(
                text = stringResource(id = R.string.post_booking_payment_failure_message),
                style = AppTheme.typography.body,
                modifier = Modifier.padding(vertical = AppDimens.padding)
            )

            Spacer(modifier = Modifier.height(AppDimens.spacing))

            // A 1 dp line at 30 percent opacity, drawn with the dashed border extension, separates
            // the message from the action row.
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .alpha(0.3f)
                    .dashedBorder(dividerColor)
            )

            // Because clickable comes before padding in the chain, the whole row including its
            // vertical padding is the touch target for onClick.
            Row(
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(vertical = AppDimens.paddingSmall),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The warning icon reuses the title string as its accessibility label, and the
                    // arrow further down reuses the action string.
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = stringResource(id = R.string.post_booking_payment_failure_title),
                        tint = AppTheme.colors.icon
                    )

                    Spacer(modifier = Modifier.width(AppDimens.spacingSmall))

                    Text(
                        text = stringResource(id = R.string.post_booking_payment_failure_action),
                        style = AppTheme.typography.body,
                        modifier = Modifier.padding(vertical = AppDimens.padding)
                    )
                }

                // The weighted spacer takes whatever width the icon, label and arrow leave over,
                // pushing the arrow to the row's end.
                Spacer(modifier = Modifier.weight(1f))

                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = stringResource(id = R.string.post_booking_payment_failure_action),
                    tint = AppTheme.colors.icon
                )
            }

            // The closing divider sits below a top padding of AppDimens.spacing and is 4 dp tall,
            // thicker than the first one, with the same opacity and dashed border.
            Divider(
                modifier = Modifier
                    .padding(top = AppDimens.spacing)
                    .height(4.dp)
                    .alpha(0.3f)
                    .dashedBorder(dividerColor)
            )

        }
    }
}

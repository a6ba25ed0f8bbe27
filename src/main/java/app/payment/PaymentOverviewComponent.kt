/*
 * Shows a price-details summary row above a faint divider, driven entirely by the
 * PriceOverviewState the caller passes in. PriceDetailsOverviewComponent fades the whole block in
 * or out and delegates to PriceDetailsOverviewItem. That item picks a tappable row for Content or
 * a non-interactive add-dates prompt for Loading. The caller owns both the state and onClick; the
 * only state held here is the remembered interaction source for the tappable text.
 */
package app.payment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brarivia.brarivia.R
import app.details.PriceOverviewState
import modifiers.coloredShadow
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.ShadowColor

@Composable
fun PriceDetailsOverviewComponent(
    modifier: Modifier = Modifier,
    state: PriceOverviewState,
    onClick: () -> Unit,
) {
    // Only Unavailable hides the block, so Content and Loading both show it. While fading out, the
    // content still recomposes with the new state, so the item area falls to the empty branch as
    // the divider fades.
    AnimatedVisibility(
        visible = state !is PriceOverviewState.Unavailable,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
        ) {
            PriceDetailsOverviewItem(
                state = state,
                onClick = onClick,
            )
            // The divider is drawn for both visible states, so the Loading prompt also gets the
            // separator line.
            Divider(
                modifier =
                Modifier
                    .padding(top = AppDimens.defaultPadding)
                    .height(1.dp)
                    .alpha(0.3f)
                    .coloredShadow(ShadowColor),
            )
        }
    }
}

@Composable
fun PriceDetailsOverviewItem(
    state: PriceOverviewState,
    onClick: () -> Unit,
) {
    Column {
        // Loading is matched by equality rather than a type check. Any other state, Unavailable
        // included, leaves the column empty.
        when (state) {
            is PriceOverviewState.Content -> PriceDetailOverviewItem(onClick)
            PriceOverviewState.Loading -> PriceDetailOverviewNoDateSelectedItem()
            else -> {}
        }
    }
}

@Composable
private fun PriceDetailOverviewItem(onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the text column fill the width left beside the icon button, making the
        // whole text area a tap target for onClick.
        Column(
            modifier =
            Modifier
                .weight(weight = 1f)
                // Click without ripple indication
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                ),
        ) {
            Text(
                text = stringResource(R.string.price_details),
                style = AppTheme.typography.regularTextS,
                letterSpacing = 0.6.sp,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.view_price_details),
                style = AppTheme.typography.boldTextM,
                letterSpacing = 0.6.sp,
            )
        }
        // The arrow calls the same onClick as the text, so both taps do the same thing, but only
        // the button shows press feedback. Its null content description leaves the icon unlabelled
        // for accessibility services.
        IconButton(onClick = onClick) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun PriceDetailOverviewNoDateSelectedItem() {
    // Same layout and text styles as the Content row, but with no click handling and no arrow, so
    // a Loading state can never trigger onClick.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(weight = 1f),
        ) {
            Text(
                text = stringResource(R.string.price_details),
                style = AppTheme.typography.regularTextS,
                letterSpacing = 0.6.sp,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.search_list_dialog_add_dates_description),
                style = AppTheme.typography.boldTextM,
                letterSpacing = 0.6.sp,
            )
        }
    }
}

/*
 * Renders the cancellation section of a details screen from a CancellationState. The public entry
 * point fades the whole block in or out depending on whether the state is UnknownState, and
 * otherwise stacks a state-specific item above a divider. CancellationOverviewItem chooses that
 * item by state type: a tappable policy row for NonFreeState, a tinted card plus navigation button
 * for FreeCancellation, and a text-only row for ExpressBookableState. The single onClick callback
 * is passed down unchanged to every tappable element, so the caller alone decides what a tap does.
 * Nothing here holds state; all content comes from the state argument and string resources.
 */
package cancellation2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.brarivia.brarivia.R
import app.analytics.TextFormatter
import modifiers.coloredShadow
import app.details.CancellationState
import app.details.CancellationState.ExpressBookableState
import app.details.CancellationState.FreeCancellation
import app.details.CancellationState.NonFreeState
import app.details.CancellationState.UnknownState
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import widget.NavigationButtonComponent

@Composable
fun CancellationOverviewComponent(
    modifier: Modifier = Modifier,
    state: CancellationState,
    onClick: () -> Unit
) {
    // Visibility depends only on the state type: UnknownState hides the section with a fade-out,
    // and any other state shows it with a fade-in, so the divider disappears along with the item.
    AnimatedVisibility(
        visible = state !is UnknownState,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The caller's modifier is applied to this Column rather than to the item, so any padding
        // or sizing it carries covers the item and the divider together.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center
        ) {
            CancellationOverviewItem(state, onClick)
            // Drawn under every visible item: a 1dp line at 30% opacity with the colored shadow,
            // pushed down from the item by sectionSpacing.
            Divider(
                modifier = Modifier
                    .padding(top = AppDimens.sectionSpacing)
                    .height(1.dp)
                    .alpha(0.3f)
                    .coloredShadow(AppColors.divider)
            )
        }
    }
}

@Composable
private fun CancellationPolicyItem(onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the arrow button, so long text
        // wraps instead of pushing the button off the row. Passing indication = null makes the
        // text tappable with no ripple, and remember keeps one interaction source across
        // recompositions.
        Column(
            modifier = Modifier
                .weight(1f)
                // Clickable text block without a ripple
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
        ) {
            Text(
                text = stringResource(R.string.cancellation_policy),
                letterSpacing = 0.6.em,
                style = AppTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.cancellation_policy_link),
                letterSpacing = 0.6.em,
                style = AppTheme.typography.bodySmall
            )
        }
        // The arrow runs the same onClick as the text column, giving two tap targets for one
        // action.
        IconButton(onClick = onClick) {
            // A null contentDescription leaves the icon without a label of its own for
            // accessibility services.
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = null
            )
        }
    }
}

@Composable
fun CancellationOverviewItem(
    state: CancellationState,
    onClick: () -> Unit
) {
    Column {
        // NonFreeState and FreeCancellation are matched by type with is, while
        // ExpressBookableState is matched by equality as a single value. The else branch covers
        // UnknownState and any other state and renders nothing, leaving an empty Column.
        when (state) {
            is NonFreeState -> CancellationPolicyItem(onClick)
            is FreeCancellation -> FreeCancellationItem(state, onClick)
            ExpressBookableState -> CancellationNoDateSelectedItem()
            else -> {}
        }
    }
}

@Composable
private fun CancellationNoDateSelectedItem() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This row takes no onClick, so for ExpressBookableState the section shows text only and
        // offers nothing to tap.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.cancellation_policy),
                letterSpacing = 0.6.em,
                style = AppTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.DETAIL_CANCELLATION_NO_DATES),
                letterSpacing = 0.6.em,
                style = AppTheme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun FreeCancellationItem(
    state: FreeCancellation,
    onClick: () -> Unit
) {
    Column {
        // The Box is the highlighted card, with the positive color at 10% alpha behind 16dp
        // rounded corners. Its single Column child fills the width, so TopEnd alignment has little
        // visible effect.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.positive.copy(alpha = 0.1f), RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.TopEnd
        ) {
            Column(modifier = Modifier.padding(AppDimens.cardPadding)) {
                Text(
                    text = stringResource(R.string.DETAILS_CANCELLATION_FREE_OFFER),
                    letterSpacing = 0.6.em,
                    style = AppTheme.typography.bodyMedium
                )
                // The until-date line appears only when untilDate is non-null. With null, the card
                // goes straight from the offer text to the 8dp spacer and the deal line.
                state.untilDate?.let {
                    Spacer(modifier = Modifier.height(12.dp))
                    Row {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "",
                            modifier = Modifier.wrapContentSize(),
                            tint = AppColors.positive
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // formatLongDate turns untilDate into text, and that text fills the
                        // placeholder in DETAILS_CANCELLATION_FREE_UNTIL.
                        Text(
                            text = stringResource(
                                R.string.DETAILS_CANCELLATION_FREE_UNTIL,
                                TextFormatter.formatLongDate(state.untilDate)
                            ),
                            letterSpacing = 0.6.em,
                            style = AppTheme.typography.bodySmall
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The deal line is shown whether or not untilDate is set.
                Row {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "",
                        modifier = Modifier.wrapContentSize(),
                        tint = AppColors.positive
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.DETAILS_CANCELLATION_FREE_DEAL),
                        letterSpacing = 0.6.em,
                        style = AppTheme.typography.bodySmall
                    )
                }
            }
        }

        // The button sits outside the tinted Box, below it by buttonSpacing, and is the only
        // element in this item that calls onClick.
        NavigationButtonComponent(
            modifier = Modifier.padding(top = AppDimens.buttonSpacing),
            text = stringResource(id = R.string.cancellation_policy_link),
            onClick = onClick
        )
    }
}

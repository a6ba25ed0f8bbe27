/*
 * Renders the sleeping-arrangement section, which fades in and out with the state and holds a
 * localized title, the horizontal room list and a faint divider. RoomsOverviewComponent decides
 * visibility from SleepingArrangementState, and RoomsItem lays out the title, spacing and RoomList
 * with the same start padding.
 */
package app.details.room

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.details.SleepingArrangementState
import app.presentation.RoomPresentationItem
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import modifiers.coloredShadow

@Composable
fun RoomsOverviewComponent(modifier: Modifier = Modifier, state: SleepingArrangementState) {
    // Only the Available state makes the section visible, and any other state fades it out; the
    // caller's modifier goes on the inner column, not on the animation.
    AnimatedVisibility(
        visible = state is SleepingArrangementState.Available,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(modifier = modifier) {
            // The repeated check is needed for the smart cast to reach rooms. While the section
            // fades out for a non-Available state, the rooms are skipped but the divider still
            // shows.
            if (state is SleepingArrangementState.Available) {
                RoomsItem(state.rooms)
            }
            // Thin separator line below the rooms section
            Divider(
                modifier = Modifier
                    .padding(top = AppDimens.spacingMedium)
                    .height(1.dp)
                    .alpha(0.3f)
                    .coloredShadow(AppColors.divider)
            )
        }
    }
}

@Composable
private fun RoomsItem(list: List<RoomPresentationItem>?) {
    val text = stringResource(com.brarivia.brarivia.R.string.apartment_details_where_you_will_sleep)
    val style = AppTheme.typography.sectionTitle
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = AppDimens.spacingLarge)
            .fillMaxWidth(),
        style = style
    )
    Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
    // With padding only at the start, the first room lines up with the title and the later items
    // can scroll to the right edge.
    RoomList(
        modifier = Modifier.padding(start = AppDimens.spacingLarge),
        list = list
    )
}

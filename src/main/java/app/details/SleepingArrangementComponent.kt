/*
 * Hosts the rooms overview in a Compose view. Each bind call replaces the ComposeView content with
 * a card holding the overview for the given sleeping-arrangement state, with medium top padding.
 */
package app.details

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.details.room.RoomsOverviewComponent
import app.theme.AppDimens
import app.theme.Card

class SleepingArrangementComponent(private val composeView: ComposeView) {

    fun bind(state: SleepingArrangementState) {
        composeView.setContent {
            Card {
                RoomsOverviewComponent(
                    modifier = Modifier.padding(top = AppDimens.medium),
                    state = state
                )
            }
        }
    }
}

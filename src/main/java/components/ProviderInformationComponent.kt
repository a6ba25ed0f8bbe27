/*
 * Renders the provider overview in a card inside a view-based layout. Each bind replaces the
 * ComposeView content, so the last state bound is what is shown.
 */
package components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.details.ProviderInformationState
import app.theme.AppDimens
import app.theme.Card
import dh.ProviderInfoOverviewComponent

/** Shows who offers the property (name, logo, statistics) in a card. */
class ProviderInformationComponent(private val composeView: ComposeView) {

    fun bind(state: ProviderInformationState) {
        composeView.setContent {
            Card {
                ProviderInfoOverviewComponent(
                    modifier = Modifier.padding(top = AppDimens.medium),
                    state = state
                )
            }
        }
    }
}

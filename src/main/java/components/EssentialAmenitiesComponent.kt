/*
 * Bridges a view-based screen to Compose: bind replaces the ComposeView's content with a card
 * holding the amenities overview and forwards the click callback to it.
 */
package components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import amenities.EssentialAmenitiesOverviewComponent
import app.details.EssentialAmenitiesState
import app.theme.AppDimens
import app.theme.Card

/** Shows the offer's essential amenities in a card; a click opens the full amenity list. */
class EssentialAmenitiesComponent(private val composeView: ComposeView) {

    fun bind(state: EssentialAmenitiesState, onClick: () -> Unit) {
        // Each bind sets fresh content, so the latest state and onClick replace the earlier ones.
        // It must be called again whenever the state changes.
        composeView.setContent {
            Card {
                EssentialAmenitiesOverviewComponent(
                    modifier = Modifier.padding(top = AppDimens.medium),
                    state = state,
                    onClick = onClick
                )
            }
        }
    }
}

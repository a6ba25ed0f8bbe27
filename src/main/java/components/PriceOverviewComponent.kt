/*
 * Hosts the price details Compose row inside a ComposeView. The click handler is fixed at
 * construction, and setState redraws the card with each new state.
 */
package components

import androidx.compose.ui.platform.ComposeView
import app.details.PriceOverviewState
import app.payment.PriceDetailsOverviewComponent
import app.theme.Card

/** The price details row of the offer page; a click opens the price breakdown. */
class PriceOverviewComponent(
    private val composeView: ComposeView,
    private val onClick: () -> Unit
) {

    fun setState(state: PriceOverviewState) {
        composeView.setContent {
            Card {
                PriceDetailsOverviewComponent(state = state, onClick = onClick)
            }
        }
    }
}

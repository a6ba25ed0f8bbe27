/*
 * Hosts the Compose image carousel in a ComposeView; each bind replaces the content with a Card
 * wrapping the carousel for the given state.
 */
package app.details

import androidx.compose.ui.platform.ComposeView
import app.theme.Card

class ImageCarouselComponent(
    private val composeView: ComposeView,
    private val navigate: () -> Unit,
    private val ctaClick: () -> Unit
) {

    fun bind(state: ImageCarouselState) {
        composeView.setContent {
            Card {
                app.presentation.ImageCarouselComponent(
                    state = state,
                    navigate = navigate
                )
            }
        }
    }
}

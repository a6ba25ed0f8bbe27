/*
 * Hosts review highlights in a Compose view. Each bind call replaces the ComposeView content with
 * a card holding the overview component for the given state, with medium top padding. The
 * constructor's click callback is passed through to that component.
 */
package app.details

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.theme.AppDimens
import app.theme.Card
import review.highlight.ReviewHighlightsOverviewComponent

class ReviewHighlightComponent(private val composeView: ComposeView, private val onClick:() -> Unit) {

    fun bind(state: ReviewHighlightState) {
        composeView.setContent {
            Card {
                ReviewHighlightsOverviewComponent(
                    modifier = Modifier.padding(top = AppDimens.medium),
                    state = state,
                    onClick = onClick
                )
            }
        }
    }
}

/*
 * Renders the section only for the available state with at least one highlight. It shows a title,
 * then a horizontally scrolling row of fixed-width cards, each with a quoted review and, when
 * known, its author.
 */
package review.highlight

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.details.ReviewHighlightState
import app.presentation.ReviewHighlightPresentationItem
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R

/**
 * Row of guest quotes on the offer details screen; any tap opens the reviews ([onClick]). Nothing
 * is drawn when no highlights are available.
 */
@Composable
fun ReviewHighlightsOverviewComponent(
    modifier: Modifier = Modifier,
    state: ReviewHighlightState,
    onClick: () -> Unit,
) {
    // After this check, state is smart-cast to ReviewHighlightAvailable, which is what lets the
    // row read state.highlights below.
    if (state !is ReviewHighlightState.ReviewHighlightAvailable || state.highlights.isEmpty()) return
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.best_reviews),
            style = AppTheme.typography.sectionTitle,
            modifier = Modifier.padding(horizontal = AppDimens.spacingLarge),
        )
        // LazyRow composes only the cards in view. The content padding lets the first and last
        // cards scroll clear of the edges, while the arrangement spaces the cards apart.
        LazyRow(
            contentPadding = PaddingValues(horizontal = AppDimens.spacingLarge, vertical = AppDimens.spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
        ) {
            // Every card gets the same onClick, so the callback cannot tell which quote was
            // tapped.
            items(state.highlights) { item -> ReviewHighlightCard(item, onClick) }
        }
    }
}

@Composable
private fun ReviewHighlightCard(item: ReviewHighlightPresentationItem, onClick: () -> Unit) {
    // The fixed 260 dp width keeps all cards the same size whatever the quote length.
    Surface(
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, AppTheme.colors.border),
        modifier = Modifier.width(260.dp).clickable(onClick = onClick),
    ) {
        Column(modifier = Modifier.padding(AppDimens.spacingMedium)) {
            // The text is wrapped in curly quotation marks and cut after four lines with an
            // ellipsis.
            Text(text = "\u201C${item.reviewText}\u201D", maxLines = 4, overflow = TextOverflow.Ellipsis)
            // A null author drops the second line instead of leaving a gap.
            item.author?.let { author ->
                Text(
                    text = author,
                    color = AppTheme.colors.contentSecondary,
                    modifier = Modifier.padding(top = AppDimens.spacingMedium),
                )
            }
        }
    }
}

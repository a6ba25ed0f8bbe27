/*
 * Shows one abandoned offer as a card: a 72dp square image from the offer's image URL sits beside
 * a column holding an uppercase "finish booking" badge, the entry's title and its date range. The
 * function keeps no state and rebuilds the layout from the entry it is given. Theme colors and
 * typography come from AppTheme and MaterialTheme. Only the date-range text is colored by the
 * system dark-mode setting.
 */
package app.recent2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import widget.PropertyImage
import app.recent3.RecentEntry
import app.theme.AppTheme
import app.theme.textColorDarkTheme as DarkTextColor
import app.theme.textColorLightTheme as LightTextColor
import app.theme.AppDimens as Spacing
import widget.PropertyImage

@Composable
fun RecentlyAbandonedCard(
    recentlyAbandoned: RecentEntry.AbandonedOffer,
    modifier: Modifier = Modifier,
) {
    // The value comes from the device's dark-mode setting at composition time, and it colors only
    // the date-range line.
    val descriptionColor = if (isSystemInDarkTheme()) DarkTextColor else LightTextColor
    // The caller's modifier is applied only here; the inner Row, Column and description Text
    // start from a fresh Modifier.
    Column(modifier = modifier.padding(Spacing.small)) {
        Row(
            modifier = Modifier
                .padding(vertical = Spacing.small)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null imageUrl is passed as an empty string, so the image slot is always composed
            // and keeps the row's 72dp height. A zero corner radius keeps the corners square.
            PropertyImage(
                url = recentlyAbandoned.getOffer().imageUrl ?: "",
                width = 72.dp,
                height = 72.dp,
                cornerRadius = 0.dp,
            )
            Column(modifier = Modifier.padding(horizontal = Spacing.medium)) {
                // "Finish booking" badge
                Surface(
                    modifier = Modifier
                        .padding(end = Spacing.large)
                        .padding(vertical = Spacing.small),
                    shape = RoundedCornerShape(6.dp),
                    color = AppTheme.colors.surface,
                    border = BorderStroke(1.dp, AppTheme.colors.outline),
                ) {
                    Text(
                        text = stringResource(R.string.home_finish_booking).uppercase(),
                        modifier = Modifier.padding(horizontal = Spacing.large, vertical = Spacing.small),
                        fontWeight = FontWeight.Bold,
                        style = AppTheme.typography.label,
                    )
                }
                // A long title stays on one line and ends in an ellipsis.
                Text(
                    text = recentlyAbandoned.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h6,
                )
                // The date range is also held to one line, but with no overflow setting it is
                // clipped rather than ellipsized.
                Text(
                    text = recentlyAbandoned.dateRange,
                    modifier = Modifier.padding(vertical = Spacing.extraSmall),
                    color = descriptionColor,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }
}

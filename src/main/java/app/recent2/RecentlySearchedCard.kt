/*
 * Renders one recent search entry as a row with a search icon tile on the left and a text column
 * on the right. Everything shown comes from the RecentEntry.RecentSearch passed in, plus string
 * resources and theme values. The title is taken from the entry's destination, then from its ski
 * resorts, then from a fixed resource string. The date line appears only when a date range is
 * present, and the guest count line is always shown.
 */
package app.recent2

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.recent3.RecentEntry
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.designsystem.composable.pluralResource

object RecentlySearchedCard {

    @Composable
    fun Card(
        recentlySearched: RecentEntry.RecentSearch,
        modifier: Modifier = Modifier,
    ) {
        // Secondary text colour follows the system dark-mode setting rather than a theme value,
        // and the date and guest lines below share it.
        val textColor = if (isSystemInDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryTextLight

        Column(
            modifier = modifier.padding(AppDimens.padding)
        ) {
            Row(
                modifier = modifier
                    .padding(vertical = AppDimens.padding)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed 72dp square with rounded corners and a themed background, with a 32dp
                // search icon centred inside it.
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(RoundedCornerShape(AppDimens.cornerRadius))
                        .background(AppTheme.colors.iconBackground),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = stringResource(com.brarivia.brarivia.R.string.search),
                        modifier = Modifier.size(32.dp),
                        tint = AppTheme.colors.iconTint
                    )
                }

                Column(
                    modifier = modifier.padding(horizontal = AppDimens.contentSpacing)
                ) {
                    // Ski resort searches are titled with the names of their resorts
                    val destinationText = when {
                        recentlySearched.hasDestination() -> recentlySearched.getDestination()
                        // Resort names are joined with a comma and a space, so resorts named A and
                        // B give the title "A, B".
                        recentlySearched.hasSkiResorts() -> recentlySearched.getSearchCriteria().location.skiResorts
                            ?.joinToString(", ", postfix = "") { resort -> resort.name }
                        else -> stringResource(com.brarivia.brarivia.R.string.SEARCHVALUE_TITLE_VIEWPORT)
                    }

                    Text(
                        text = destinationText.orEmpty(),
                        modifier = modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.subtitle1
                    )

                    // An empty date range drops the line entirely instead of leaving a blank gap.
                    if (recentlySearched.dateRange.isNotEmpty()) {
                        Text(
                            text = recentlySearched.dateRange,
                            modifier = modifier.padding(top = AppDimens.textSpacing),
                            color = textColor,
                            maxLines = 1,
                            style = MaterialTheme.typography.body2
                        )
                    }

                    // guestCount is passed twice, once as the quantity that picks the plural form
                    // and once as the format argument shown in the text.
                    Text(
                        text = pluralResource(
                            com.brarivia.brarivia.R.plurals.persons_format,
                            recentlySearched.guestCount,
                            recentlySearched.guestCount
                        ),
                        modifier = modifier.padding(vertical = AppDimens.textSpacing),
                        color = textColor,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
    }
}

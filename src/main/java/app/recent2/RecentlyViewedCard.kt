/*
 * Renders one recently viewed offer as a row with the offer image on the left and a column of
 * title, date and guest/price text on the right. All content comes from the
 * RecentEntry.RecentOffer passed in, with spacing from AppDimens. Unlike the search card, the date
 * line is always drawn, even when it is empty.
 */
package app.recent2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.recent3.RecentEntry
import app.theme.AppColors
import app.theme.AppDimens
import widget.PropertyImage as BrariviaPropertyImage
import com.brarivia.designsystem.composable.pluralResource

object RecentlyViewedCard {

    @Composable
    fun Card(
        recentlyViewed: RecentEntry.RecentOffer,
        modifier: Modifier = Modifier
    ) {
        // Secondary colour is picked from the system dark-mode flag, and the date and guest/price
        // lines both reuse it.
        val textColor = if (isSystemInDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryTextLight
        // One value for width and height keeps the image square, at the same 72dp as the search
        // card's icon tile.
        val imageSize = 72.dp

        Column(
            modifier = modifier.padding(AppDimens.padding)
        ) {
            Row(
                modifier = modifier
                    .padding(vertical = AppDimens.padding)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null image URL becomes an empty string before it reaches the image widget, and
                // the corners stay square here.
                BrariviaPropertyImage(
                    url = recentlyViewed.getOffer().imageUrl.orEmpty(),
                    width = imageSize,
                    height = imageSize,
                    cornerRadius = 0.dp
                )

                Column(
                    modifier = modifier.padding(horizontal = AppDimens.contentSpacing)
                ) {
                    // A title longer than one line is cut off with an ellipsis.
                    Text(
                        text = recentlyViewed.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.subtitle1
                    )

                    Text(
                        text = recentlyViewed.dateRange,
                        modifier = modifier.padding(vertical = AppDimens.textSpacing),
                        color = textColor,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2
                    )

                    // The price is appended with a " • " separator only when priceText is
                    // non-empty, so guest text G and price P give "G • P", while an empty price
                    // leaves just G.
                    Text(
                        text = pluralResource(
                            com.brarivia.brarivia.R.plurals.persons_format,
                            recentlyViewed.guestCount,
                            recentlyViewed.guestCount
                        ) + (if (recentlyViewed.priceText.isNotEmpty()) " • " + recentlyViewed.priceText else ""),
                        color = textColor,
                        maxLines = 1,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }
}

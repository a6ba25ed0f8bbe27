/*
 * Draws one search result row for a PelvoRia: a card with an optional thumbnail, the name on a
 * single line, and an arrow button. The caller passes the item, its position in the list and a
 * click callback. Only the arrow button calls back, and it sends both the item and the position so
 * the list can tell which entry was chosen.
 */
package app.search.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import widget.PropertyImage
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun SearchPelvoRiaItem(
    modifier: Modifier,
    item: PelvoRia,
    position: Int,
    onClick: (PelvoRia, Int) -> Unit,
) {
    val typography = AppTheme.typography
    // Falls back to the image of the first region
    val imageUrl = item.imageUrl ?: item.regions?.firstOrNull()?.imageUrl

    // The paddings sit outside the card and stack in order: the bottom gap separates stacked
    // items, then a 2dp end inset and a 16dp start inset move the card away from the list edges.
    Card(
        modifier
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = AppDimens.itemSpacing,
            ).padding(end = 2.dp)
            .padding(start = 16.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        elevation = AppDimens.spacing,
    ) {
        Row(
            modifier = Modifier.padding(AppDimens.spacing).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weights 5 and 1 split the width left after padding, so with 300dp free this block
            // gets 250dp and the arrow button gets 50dp.
            Row(
                Modifier.weight(5f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // If neither the item nor its first region has a URL, no thumbnail is drawn and
                // the name starts at the row's edge.
                if (imageUrl != null) {
                    PropertyImage(
                        Modifier
                            .padding(
                                start = AppDimens.imagePadding,
                                end = AppDimens.itemSpacing,
                            ).padding(vertical = AppDimens.imagePadding),
                        url = imageUrl,
                        width = 64.dp,
                        height = 64.dp,
                    )
                }
                Text(
                    text = item.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.h6,
                )
            }
            // Only this button is clickable, so tapping the rest of the card does nothing.
            IconButton(
                onClick = { onClick(item, position) },
                modifier = Modifier.weight(1f),
            ) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = null,
                )
            }
        }
    }
}

/*
 * Renders one review prompt as a tappable card: a 64 dp property image sits beside a one-line
 * question title and a row of five star icons. Tapping anywhere on the card calls the caller's
 * callback with this item and its position in the list. The stars look the same and hold no
 * selection state, so the card is the only tap target.
 */
package ui.home.bookings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.feed.FeedItem
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R
import widget.PropertyImage
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Star

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeReviewItem(
    modifier: Modifier,
    item: FeedItem.ReviewItem,
    index: Int,
    onClick: (FeedItem.ReviewItem, Int) -> Unit,
) {
    val typography = AppTheme.typography
    val dimens = AppDimens
    val elevation = dimens.cardElevation()
    val shape = RoundedCornerShape(dimens.cornerRadius())
    // The padding comes before wrapContentSize in the chain, so the spacing sits outside the
    // card's surface. The start side uses horizontal padding, while the bottom and end use card
    // padding.
    val cardModifier = modifier
        .padding(bottom = dimens.cardPadding())
        .padding(end = dimens.cardPadding())
        .padding(start = dimens.horizontalPadding())
        .wrapContentSize()
    // The lambda is keyed on all three inputs, so the same instance is reused across
    // recompositions and rebuilt only when the callback, item or index changes. For example, if
    // the list shifts this item from index 2 to 1, a fresh lambda is built that reports 1.
    val click = remember(
        onClick,
        item,
        index,
    ) {
        { onClick(item, index) }
    }
    Card(
        onClick = click,
        modifier = cardModifier,
        shape = shape,
        elevation = elevation,
    ) {
        // The card elevation value is also used here as the inner padding around the image and
        // text.
        Row(
            modifier = Modifier
                .padding(dimens.cardElevation())
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PropertyImage(
                modifier = Modifier
                    .padding(start = dimens.imagePadding(), end = dimens.cardPadding())
                    .padding(vertical = dimens.imagePadding()),
                url = item.imgUrl,
                width = 64.dp,
                height = 64.dp
            )
            Column(
                modifier = Modifier
                    .padding(end = dimens.imagePadding()),
                verticalArrangement = Arrangement.Center,
            ) {
                // The title is clipped to one line with an ellipsis, so it never wraps and the
                // star row keeps its place.
                Text(
                    text = stringResource(R.string.app_home_how_was_stay),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.h6
                )
                Row(
                    modifier = Modifier
                ) {
                    // This loop draws five fixed stars labelled Rating 1 through Rating 5 for
                    // screen readers. They have no click handler, so touches on them reach the
                    // card's onClick.
                    for (i in 1..5) {
                        Icon(
                            imageVector = Icons.Filled.Star,
                            contentDescription = "Rating $i",
                            modifier = Modifier
                                .padding(
                                    top = dimens.cardElevation(),
                                    end = 4.dp,
                                )
                                .size(32.dp),
                            tint = AppTheme.colors.primary,
                        )
                    }
                }
            }
        }
    }
}

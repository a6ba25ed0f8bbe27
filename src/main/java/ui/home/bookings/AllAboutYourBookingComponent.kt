/*
 * Shows a titled horizontal strip of booking feed entries and picks a card composable for each one
 * by its FeedItem subtype. The caller's click callback and each entry's index pass unchanged into
 * the chosen card, so the card can report which item was tapped and where it sits in the list.
 * Entries of any other subtype are still emitted as list slots but draw nothing.
 */
package ui.home.bookings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.feed.FeedItem
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R

@Composable
fun AllAboutYourBookingComponent(
    modifier: Modifier = Modifier,
    bookings: List<FeedItem>,
    onClick: (FeedItem, Int) -> Unit,
) {
    val typography = AppTheme.typography
    val dimens = AppDimens
    // This is the share of the row's width that each card fills. With two or more bookings, 0.9
    // leaves a tenth of the viewport free, so the next card shows at the edge; a single booking
    // fills the full width.
    val fillModifier = if (bookings.size > 1) {
        0.9f
    } else {
        1f
    }
    Column(
        modifier = Modifier
            .padding(dimens.screenPadding())
    ) {
        Text(
            text = stringResource(R.string.home_upcoming_booking),
            modifier = Modifier
                .padding(horizontal = dimens.horizontalPadding())
                .padding(top = dimens.titleTopPadding())
                .padding(bottom = dimens.horizontalPadding()),
            style = typography.h5
        )
        LazyRow {
            items(
                count = bookings.size,
                // every item shares the same content type
                contentType = { bookings[it]; null },
            ) { index ->
                when (val item = bookings[index]) {
                    is FeedItem.UpcomingBookingItem -> {
                        // The modifier parameter is applied to every card here rather than to the
                        // Column, so whatever the caller passes is repeated on each item.
                        HomeUpcomingBookingItem(
                            modifier = modifier.fillParentMaxWidth(fillModifier),
                            item = item,
                            position = index,
                            onClick = onClick,
                        )
                    }
                    is FeedItem.ReviewItem -> {
                        // onClick accepts any FeedItem, and it can be passed where a ReviewItem
                        // callback is expected because function types are contravariant in their
                        // parameters.
                        HomeReviewItem(
                            modifier = modifier.fillParentMaxWidth(fillModifier),
                            item = item,
                            index = index,
                            onClick = onClick,
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}

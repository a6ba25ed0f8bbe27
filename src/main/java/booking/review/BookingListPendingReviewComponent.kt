/*
 * Renders a column of cards asking the user to review past stays, one card per presentation item.
 * ReviewSectionComponent walks the list in order and hands each item to BookingReviewItem. That
 * card lays out a heading, then a thumbnail beside the stay dates and the star row, then a faded
 * divider. Tapping a card passes its own item back through the caller's onClick callback, and no
 * state is kept here.
 */
package booking.review

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.extensions.withColor
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import booking.presentation.BookingReviewPresentationItem
import com.brarivia.brarivia.R
import app.analytics.TextFormatter
import widget.PropertyImage

/**
 * Draws one clickable review card and reports the exact item it was drawn from. Card with an
 * onClick parameter is experimental Material API, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BookingReviewItem(
    modifier: Modifier = Modifier,
    item: BookingReviewPresentationItem,
    hasNext: Boolean,
    onClick: (BookingReviewPresentationItem) -> Unit
) {
    // Picks the dark or light card shade from the system theme setting. Below, it is used as the
    // colour of the date text.
    val backgroundColor = if (isSystemInDarkTheme()) AppColors.cardDark() else AppColors.card()
    // One value serves as both width and height, so the thumbnail stays square.
    val itemSize = 64.dp
    Card(
        onClick = {
            onClick(item)
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = 16.dp,
                bottom = 8.dp
            )
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp
    ) {
        val typography = AppTheme.typography
        Column {
            // High content alpha gives the heading full emphasis, whatever alpha is set further up
            // the tree.
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.high
            ) {
                // An empty location falls back to the generic question. Otherwise the location is
                // passed as the format argument of the second string. maxLines caps long location
                // names at two lines.
                Text(
                    text = if (item.offerLocation.isEmpty()) stringResource(R.string.app_review_how_was_your_stay) else stringResource(
                        R.string.app_review_home_how_was_your_stay,
                        item.offerLocation
                    ),
                    style = typography.h6,
                    maxLines = 2,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppDimens.spacingMedium(),
                            top = AppDimens.spacingMedium(),
                        ),
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Small padding on both axes around a 64dp square image with unrounded corners.
                PropertyImage(
                    modifier = Modifier
                        .padding(vertical = AppDimens.spacingSmall())
                        .padding(horizontal = AppDimens.spacingSmall()),
                    url = item.offerThumbnail,
                    width = itemSize,
                    height = itemSize,
                    cornerRadius = 0.dp
                )
                Column(
                    modifier = Modifier
                        .padding(
                            end = AppDimens.spacingSmall(),
                        )
                ) {
                    // travelInfo is a pair whose first and second values become the start and end
                    // of a short day-month range.
                    Text(
                        text = TextFormatter.formatShortDayMonthRange(
                            item.travelInfo.first,
                            item.travelInfo.second
                        ),
                        style = typography.subtitle1,
                        color = backgroundColor,
                        modifier = Modifier
                            .padding(
                                start = AppDimens.spacingMedium(),
                                top = AppDimens.spacingXSmall(),
                                bottom = AppDimens.spacingSmall()
                            )
                    )
                    // Runs the shared star-row lambda from BookingListComposableSingletons inside
                    // a medium content-alpha scope.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.medium,
                        content = BookingListComposableSingletons.lambda
                    )
                }
            }
            // Separates cards after a large top gap, drawn at 45% opacity with the placeholder
            // colour applied through withColor.
            Divider(
                modifier = Modifier
                    .padding(
                        top = AppDimens.spacingLarge(),
                    )
                    .alpha(0.45f)
                    .withColor(
                        color = AppColors.placeholder()
                    )
            )
        }
    }
}
/**
 * Emits one card per item in list order, and an empty list leaves the column empty. hasNext is
 * true for every item except the last. For example, with three items, indices 0 and 1 get true and
 * index 2 gets false.
 */
@Composable
fun ReviewSectionComponent(
    presentationItems: List<BookingReviewPresentationItem>,
    onClick: (BookingReviewPresentationItem) -> Unit
) {
    BoxWithConstraints {
        Column(
            modifier = Modifier
                .padding(horizontal = AppDimens.spacingSmall())
        ) {
            presentationItems.forEachIndexed { index, item ->
                val hasNext = index < presentationItems.size - 1
                BookingReviewItem(
                    item = item,
                    hasNext = hasNext,
                    onClick = onClick
                )
            }
        }
    }
}

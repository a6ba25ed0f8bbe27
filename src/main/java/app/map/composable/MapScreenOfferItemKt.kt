/*
 * Renders one offer as a fixed-height horizontal card for the map screen. On the left is a cropped
 * image with an optional badge and watermark, in the middle a text column with rating, title,
 * cancellation note and price, and on the right a like button. The card holds no state of its own.
 * Tapping the card sends only the offer id to offerClick, and tapping the heart sends the whole
 * offer to offerLiked, so the caller owns the liked state and passes it back in through isLiked.
 */
package app.map.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Eco
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.PositiveColor
import coil.compose.rememberAsyncImagePainter
import com.brarivia.brarivia.R
import presentation.map.MapOfferPresentationItem
import widget.Watermark

@Composable
fun MapScreenOfferItemView(
    modifier: Modifier = Modifier,
    offer: MapOfferPresentationItem,
    isLiked: Boolean = false,
    offerClick: (String) -> Unit,
    offerLiked: (MapOfferPresentationItem) -> Unit,
) {
    // The card height comes from a dimension resource, and both the image and the text column are
    // laid out within that fixed height.
    Card(
        modifier = modifier
            .height(dimensionResource(R.dimen.map_card_height))
            .clickable { offerClick(offer.id) },
        shape = RoundedCornerShape(AppDimens.cardCornerRadius),
        elevation = 8.dp,
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Box {
                // The image is a fixed 120dp wide and cropped to fill the card height, so images
                // of any aspect ratio keep the text column at the same width.
                Image(
                    painter = rememberAsyncImagePainter(offer.imageUrl),
                    contentDescription = stringResource(R.string.app_name),
                    modifier = Modifier
                        .width(120.dp)
                        .fillMaxHeight(),
                    contentScale = ContentScale.Crop,
                )
                // At most one badge is shown, and eco takes priority, so an offer flagged both eco
                // and new gets only the eco badge. Box draws it at its default top-start corner,
                // over the image.
                if (offer.ecoOffer) {
                    EcoBadge()
                } else if (offer.newOffer) {
                    NewBadge()
                }
                if (offer.showImageOverlay) {
                    // The watermark sits at the bottom-start corner, so it does not overlap a
                    // badge at the top.
                    Watermark(Modifier.align(Alignment.BottomStart), R.drawable.ic_booking_com_watermark)
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = AppDimens.contentPadding),
            ) {
                Spacer(Modifier.height(AppDimens.contentTopSpacing))
                // When reviewScore is null, the whole rating row and its trailing spacer are
                // skipped, so the title moves up. Because the review count sits inside this row, a
                // count without a score is never shown.
                offer.reviewScore?.let { rating ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.Star,
                            "Rating",
                            Modifier.size(16.dp),
                            AppTheme.colors.ratingStar,
                        )
                        Spacer(Modifier.width(AppDimens.itemSpacing))
                        Text(
                            rating,
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.caption,
                        )
                        offer.reviewCount?.let { reviewCount ->
                            Spacer(Modifier.width(AppDimens.reviewCountSpacing))
                            // A reviewCount of 42 is shown as "(42)" after the score.
                            Text(
                                "($reviewCount)",
                                style = AppTheme.typography.caption,
                            )
                        }
                    }
                    Spacer(Modifier.height(AppDimens.itemSpacing))
                }
                // The title is capped at two lines and cut with an ellipsis, which helps it fit
                // within the card's fixed height.
                Text(
                    offer.title,
                    lineHeight = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.title,
                )
                Spacer(Modifier.height(AppDimens.contentPadding))
                // The cancellation line and its spacer appear only together, so no empty gap is
                // left when the flag is false.
                if (offer.freeCancellable) {
                    Text(
                        stringResource(R.string.FREE_CANCELLATION),
                        color = PositiveColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body,
                    )
                    Spacer(Modifier.height(AppDimens.itemSpacing))
                }
                Text(
                    buildString {
                        // If price is "120" and dateSelected is false, this builds "120", a space,
                        // then the per_night string. If dateSelected is true, the text is just
                        // "120".
                        append(offer.price)
                        // Prices that are not for the whole stay get a per-night suffix
                        if (!offer.dateSelected) {
                            append(" ")
                            append(stringResource(R.string.per_night))
                        }
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body,
                )
                Spacer(Modifier.height(AppDimens.contentPadding))
            }
            // Tapping the button does not change isLiked itself. The icon, its description and its
            // tint all follow the isLiked value passed in by the caller.
            IconButton(onClick = { offerLiked(offer) }) {
                Icon(
                    if (isLiked) Icons.Outlined.Favorite else Icons.Outlined.FavoriteBorder,
                    if (isLiked) "Unlike" else "Like",
                    Modifier.size(24.dp),
                    if (isLiked) AppTheme.colors.likedIcon else AppTheme.colors.contentSecondary,
                )
            }
        }
    }
}

@Composable
private fun NewBadge() {
    // Padding comes before background, so the top padding shifts the coloured area down from the
    // image edge rather than filling it. Only the end corners are rounded, which leaves the start
    // edge square against the image side.
    Box(
        modifier = Modifier
            .padding(top = AppDimens.newBadgeTopPadding)
            .background(
                AppTheme.colors.newBadgeBackground,
                RoundedCornerShape(
                    topEnd = AppDimens.newBadgeCornerRadius,
                    bottomEnd = AppDimens.newBadgeCornerRadius,
                ),
            ),
    ) {
        // The label string is uppercased when it is composed, so the resource itself can be in any
        // case.
        Text(
            stringResource(R.string.New).uppercase(),
            modifier = Modifier
                .padding(vertical = AppDimens.itemSpacing, horizontal = AppDimens.contentPadding)
                .align(Alignment.Center),
            color = AppTheme.colors.onNewBadge,
            style = AppTheme.typography.label,
        )
    }
}

@Composable
private fun EcoBadge() {
    // Padding before background leaves a margin around the coloured area on all sides, so the
    // rounded badge stands off the image corner.
    Box(
        modifier = Modifier
            .padding(vertical = AppDimens.contentTopSpacing, horizontal = AppDimens.itemSpacing)
            .background(
                AppTheme.colors.ecoBadgeBackground,
                RoundedCornerShape(AppDimens.ecoBadgeCornerRadius),
            ),
    ) {
        Icon(
            Icons.Filled.Eco,
            "Eco",
            Modifier.size(24.dp),
            PositiveColor,
        )
    }
}

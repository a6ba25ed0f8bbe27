/*
 * Renders a titled section listing a property's other units, with each row linking to that unit's
 * offer. MultiUnitOfferComponent shows the section only while the item list is non-empty. It
 * passes the items and the navigation callback to OfferRowContent, whose result becomes the lazy
 * list's content. BaseMultiUnitHeadingRow draws one row from preformatted strings and two flags,
 * and PropertyImage draws the row's thumbnail. Availability decides how a row looks: an
 * unavailable unit gets a status label, dimmed text, a grey-tinted image and no price. Selection
 * only adds a label and turns off navigation on tap.
 */
package app.details.offers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.NeutralGray
import modifiers.coloredShadow
import app.presentation.MultiUnitOfferPresentationItem
import com.brarivia.brarivia.R

/**
 * The navigateToOffer callback is not called here; it goes unchanged into OfferRowContent together
 * with the items.
 */
@Composable
fun MultiUnitOfferComponent(
    modifier: Modifier = Modifier,
    multiUnitOfferPresentationItems: List<MultiUnitOfferPresentationItem>,
    navigateToOffer: (propertyId: String) -> Unit
) {
    // When the list becomes empty, the title and divider fade out with the rows, so no empty
    // heading is left behind.
    AnimatedVisibility(
        visible = multiUnitOfferPresentationItems.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The caller's modifier applies to this column inside the animated container, not to the
        // container itself.
        Column(modifier) {
            Text(
                text = stringResource(R.string.multi_unit_title),
                modifier = Modifier
                    .padding(horizontal = AppDimens.horizontalPadding)
                    .fillMaxWidth(),
                style = AppTheme.typography.h5
            )

            // The page's scroll view gives no height limit, so the list takes at most a screen's height
            LazyColumn(
                modifier = Modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp),
                contentPadding = PaddingValues(8.dp),
                content = OfferRowContent(multiUnitOfferPresentationItems, navigateToOffer, 0)
            )

            // A 1dp line at 30% alpha with a NeutralGray coloured shadow closes off the section
            // under the list.
            Divider(
                modifier = Modifier
                    .padding(top = AppDimens.dividerPadding)
                    .height(1.dp)
                    .alpha(0.3f)
                    .coloredShadow(NeutralGray)
            )
        }
    }
}

/**
 * The row formats nothing itself; it only uppercases the status label and chooses between the
 * total and nightly price. The default flag values describe an available, unselected unit.
 */
@Composable
internal fun BaseMultiUnitHeadingRow(
    propertyId: String,
    propertyTitle: String,
    propertyPriceLabel: String,
    propertyPricePerNight: String,
    propertyTotalPrice: String,
    propertyThumbnail: String,
    isPropertySelected: Boolean = false,
    isPropertyAvailable: Boolean = true,
    navigateToOffer: (propertyId: String) -> Unit
) {
    // IntrinsicSize.Min makes the row as tall as its taller side, the 160dp image card plus
    // padding or the text column. The click area covers the whole row, but a tap on the selected
    // row does nothing.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .clickable {
                if (!isPropertySelected) {
                    navigateToOffer(propertyId)
                }
            }
    ) {
        val typography = AppTheme.typography
        Row {
            PropertyImage(propertyThumbnail, isPropertyAvailable)
            Spacer(modifier = Modifier.width(AppDimens.itemSpacing))
            Column(
                modifier = Modifier.padding(
                    top = AppDimens.contentPadding,
                    end = AppDimens.contentPadding
                )
            ) {
                // If both flags are set, only the not-available label appears, because that check
                // runs first. If neither is set, no label appears and the title moves to the top
                // of the column.
                if (!isPropertyAvailable) {
                    Text(
                        text = stringResource(R.string.multi_unit_not_available).uppercase(),
                        modifier = Modifier.padding(top = AppDimens.textPadding, bottom = AppDimens.textPadding),
                        color = AppTheme.colors.error,
                        fontSize = 12.sp,
                        style = typography.button
                    )
                } else if (isPropertySelected) {
                    Text(
                        text = stringResource(R.string.selected).uppercase(),
                        modifier = Modifier.padding(top = AppDimens.textPadding, bottom = AppDimens.textPadding),
                        color = AppTheme.colors.primary,
                        fontSize = 12.sp,
                        style = typography.button
                    )
                }

                // LocalContentAlpha dims the text for unavailable units. Available units get high
                // emphasis for the title and the price, and medium emphasis for the price label
                // between them.
                CompositionLocalProvider(
                    LocalContentAlpha provides if (!isPropertyAvailable) ContentAlpha.disabled else ContentAlpha.high
                ) {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(ParagraphStyle(lineHeight = 20.sp)) {
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default)) {
                                    append(propertyTitle)
                                }
                            }
                        }
                    )
                }

                CompositionLocalProvider(
                    LocalContentAlpha provides if (!isPropertyAvailable) ContentAlpha.disabled else ContentAlpha.medium
                ) {
                    Text(
                        text = propertyPriceLabel,
                        modifier = Modifier.padding(top = AppDimens.textPadding, bottom = AppDimens.textPadding),
                        style = typography.subtitle2
                    )
                }

                CompositionLocalProvider(
                    LocalContentAlpha provides if (!isPropertyAvailable) ContentAlpha.disabled else ContentAlpha.high
                ) {
                    // The price text and its trailing spacer appear only for available units.
                    if (isPropertyAvailable) {
                        // Without a total price the nightly price is shown with a "per night" suffix
                        val prices = buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default)) {
                                // Example: with total "480" and nightly "120", the row shows a
                                // bold "480" with no suffix. With an empty total, it shows a bold
                                // "120" followed by a regular-weight space and the per-night
                                // string.
                                if (propertyTotalPrice.isEmpty()) {
                                    append(propertyPricePerNight)
                                } else {
                                    append(propertyTotalPrice)
                                }
                            }
                            if (propertyTotalPrice.isEmpty()) {
                                append(" ")
                                append(stringResource(R.string.per_night))
                            }
                        }
                        Text(text = prices)
                        Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
                    }
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
fun PropertyImage(
    imgURL: String,
    isPropertyAvailable: Boolean
) {
    // The card has a fixed 120 by 160 dp size. It reuses imagePadding as its corner radius and
    // textPadding as its elevation.
    Card(
        modifier = Modifier
            .padding(AppDimens.imagePadding)
            .width(120.dp)
            .height(160.dp),
        shape = RoundedCornerShape(AppDimens.imagePadding),
        elevation = AppDimens.textPadding
    ) {
        // Coil's rememberAsyncImagePainter loads the URL in the background. Crop fills the card
        // without stretching and cuts off any overflow. BlendMode.Color keeps the image's
        // brightness but takes hue and saturation from NeutralGray, so an unavailable unit's
        // thumbnail shows as grey yet can still be recognised. A null filter leaves the colours
        // unchanged.
        Image(
            painter = rememberAsyncImagePainter(imgURL),
            contentDescription = stringResource(R.string.app_name),
            contentScale = ContentScale.Crop,
            colorFilter = if (!isPropertyAvailable) ColorFilter.tint(NeutralGray, BlendMode.Color) else null
        )
    }
}

/*
 * Draws a flat, full-width card confirming a submitted review: a heading, then a row pairing a 64
 * dp property image with the star rating, its number and a thank-you line, and last a faded dashed
 * divider. Only imgUrl and rating change the content; text comes from string resources and spacing
 * from AppDimens and fixed dp values.
 */
package app.booking.cancellation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import app.extensions.dashedBorder
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import widget.PropertyImage
import widget.RatingBar

/**
 * rating drives both RatingBar and the number printed beside it; imgUrl goes to PropertyImage as
 * given.
 */
@Composable
fun SubmittedReviewComponent(modifier: Modifier = Modifier, imgUrl: String, rating: Float) {
    val dimens = AppDimens
    val typography = AppTheme.typography
    BoxWithConstraints {
        // Surface fills the width, takes its content's height, adds 8 dp above and below, and has
        // no elevation.
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .wrapContentHeight(),
            elevation = 0.dp
        ) {
            Column {
                // The large horizontal inset covers the heading and row only; the divider below
                // sits outside it and spans the surface's full width.
                Column(
                    modifier = Modifier.padding(horizontal = dimens.large)
                ) {
                    Text(
                        text = stringResource(R.string.app_review_your_review),
                        modifier = Modifier.padding(top = 8.dp),
                        style = typography.h5
                    )
                    // Centering vertically lines up the 64 dp image and the text column on their
                    // middles.
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Square-cornered 64 by 64 dp image with extraSmall space above, below and
                        // on its right before the text column.
                        PropertyImage(
                            modifier = Modifier
                                .padding(vertical = dimens.extraSmall)
                                .padding(end = dimens.extraSmall),
                            url = imgUrl,
                            width = 64.dp,
                            height = 64.dp,
                            cornerRadius = 0.dp,
                        )
                        Column(
                            modifier = Modifier.padding(end = dimens.extraSmall),
                            verticalArrangement = Arrangement.Center
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The bar is 14 dp high; filled stars use the theme's onPrimary
                                // color and empty ones its secondary color.
                                RatingBar(
                                    rating = rating,
                                    modifier = Modifier.height(14.dp),
                                    filledColor = MaterialTheme.colors.onPrimary,
                                    emptyColor = MaterialTheme.colors.secondary
                                )
                                // Float.toString prints the raw value with no rounding, so 4f
                                // shows as "4.0" and 4.25f as "4.25".
                                Text(
                                    text = rating.toString(),
                                    style = typography.subtitle1,
                                )
                            }
                            // Medium space above and below separates the thanks line from the
                            // rating row above it.
                            Text(
                                text = stringResource(R.string.app_review_thanks_for_your_review),
                                modifier = Modifier.padding(top = dimens.medium, bottom = dimens.medium),
                                style = typography.subtitle1
                            )
                        }
                    }
                }
                // This uses a fresh Modifier rather than the caller's modifier, so any size or
                // padding the caller passed is applied to the surface only.
                Divider(
                    modifier = Modifier
                        .padding(top = dimens.small)
                        .height(4.dp)
                        .alpha(0.3f)
                        .dashedBorder(AppColors.border)
                )
            }
        }
    }
}

/*
 * Shows an image loaded asynchronously from a URL inside a Material 3 card, scaled and cropped to
 * the card's full width. The only choice the code makes is between a clickable card, when a click
 * handler is given, and a plain card. Both branches build the same content.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.rememberAsyncImagePainter
import com.brarivia.designsystem.core.Dimens

@Composable
fun BrariviaPropertyImage(
    modifier: Modifier = Modifier,
    imgURL: String,
    cornerRadius: Dp = Dimens.cardRoundedCornerSizeLow,
    shape: Shape =
        RoundedCornerShape(
            Dimens.paddingMedium,
        ),
    onClick: (() -> Unit)? = null,
) {
    // A non-null handler selects the Card overload that takes onClick, so the card reacts to taps;
    // the painter is remembered per imgURL, so recompositions reuse the load.
    if (onClick != null) {
        Card(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            elevation = CardDefaults.cardElevation(defaultElevation = cornerRadius),
            content = {
                Image(
                    painter = rememberAsyncImagePainter(imgURL),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
            },
        )
    } else {
        // Without a handler, the Card overload without onClick is used, so the card takes no
        // clicks. The null contentDescription leaves the image unannounced to accessibility
        // services.
        Card(
            modifier = modifier,
            shape = shape,
            elevation = CardDefaults.cardElevation(defaultElevation = cornerRadius),
            content = {
                Image(
                    painter = rememberAsyncImagePainter(imgURL),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
            },
        )
    }
}

/*
 * Loads an image from a URL with Coil into a box of the given width and height. It crops the image
 * to fill the box and rounds the corners.
 */
package widget

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A remote property photo of a fixed size, cropped to fill it, with rounded corners.
 */
@Composable
fun PropertyImage(
    modifier: Modifier = Modifier,
    url: String?,
    width: Dp,
    height: Dp,
    cornerRadius: Dp = 8.dp,
) {
    // Crop fills the whole box and cuts off what overflows. Sizing before clip makes the rounded
    // corners follow the fixed size.
    AsyncImage(
        model = url,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .size(width = width, height = height)
            .clip(RoundedCornerShape(cornerRadius)),
    )
}

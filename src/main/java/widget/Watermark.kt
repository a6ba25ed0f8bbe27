/*
 * Shows a drawable centered in a box with the app's standard horizontal padding, drawn at a fixed
 * size and 75% opacity.
 */
package widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppDimens

@Composable
fun Watermark(
    modifier: Modifier = Modifier,
    @DrawableRes id: Int,
    width: Dp = 80.dp,
    height: Dp = 40.dp
) {
    Box(
        modifier = modifier.padding(horizontal = AppDimens.horizontalPadding),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = id),
            contentDescription = null,
            modifier = Modifier.size(width, height),
            alpha = 0.75f
        )
    }
}

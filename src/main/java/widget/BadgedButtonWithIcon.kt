/*
 * Draws an icon inside padding, with an optional filled circular badge holding text in its top-end
 * corner. Both boxes sit top-end aligned in an outer box, so the badge overlaps the icon's padding
 * area. The badge is sized from iconPadding: with the default 10.dp it is a 20.dp circle inset
 * 5.dp from the corner.
 */
package widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.theme.AppTheme

@Composable
fun BadgedButtonWithIcon(
    icon: @Composable () -> Unit,
    iconPadding: Dp = 10.dp,
    text: String,
    showText: Boolean = false,
) {
    // Read during composition and captured by the drawBehind lambda below.
    val badgeColor = AppTheme.colors.badge
    Box(contentAlignment = Alignment.TopEnd) {
        Box(
            modifier = Modifier.padding(iconPadding),
            contentAlignment = Alignment.TopEnd,
        ) {
            icon()
        }
        // When showText is false this box gets a plain Modifier and no content, so no circle or
        // text is drawn.
        Box(
            modifier = if (showText) {
                Modifier
                    .padding(iconPadding / 2)
                    .align(Alignment.TopEnd)
                    .size(2 * iconPadding)
                    .drawBehind {
                        drawCircle(color = badgeColor)
                    }
            } else {
                Modifier
            },
            contentAlignment = Alignment.TopEnd,
        ) {
            if (showText) {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.Center),
                    color = AppTheme.colors.onBadge,
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}

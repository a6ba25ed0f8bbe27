/*
 * Draws in drawBehind, so anything the element draws itself lies over the dashes.
 */
package app.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a dashed line along the middle of the element, its full width and as thick as the element
 * is high (e.g. a dashed divider).
 */
fun Modifier.dashedBorder(
    color: Color,
    dashLength: Dp = 4.dp,
    gapLength: Dp = 4.dp,
): Modifier = drawBehind {
    val dash = dashLength.toPx()
    val gap = gapLength.toPx()
    // Centred vertically with a stroke as thick as the element, the line fills its whole height;
    // dash lengths are in pixels, so at density 2 the defaults give 8 px dashes and 8 px gaps,
    // starting with a dash at the left edge.
    drawLine(
        color = color,
        start = Offset(0f, size.height / 2),
        end = Offset(size.width, size.height / 2),
        strokeWidth = size.height,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, gap), 0f),
    )
}

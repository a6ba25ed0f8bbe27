/*
 * The shadow comes from a framework shadow layer on a transparent rectangle the size of the
 * element, drawn before the content.
 */
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * Draws a soft shadow of [color] around the element's bounds, behind its content.
 */
fun Modifier.coloredShadow(color: Color): Modifier = drawBehind {
    val radius = 8.dp.toPx()
    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            // The transparent fill hides the rectangle itself and leaves only its blurred shadow.
            this.color = Color.Transparent.toArgb()
            // Zero offsets spread the 8 dp blur evenly on all sides. The color's alpha is scaled,
            // so an opaque color gives a shadow at alpha 0.2.
            setShadowLayer(radius, 0f, 0f, color.copy(alpha = color.alpha * SHADOW_ALPHA).toArgb())
        }
        canvas.drawRect(0f, 0f, size.width, size.height, paint)
    }
}

private const val SHADOW_ALPHA = 0.2f

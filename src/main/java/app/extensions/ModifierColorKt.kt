/*
 * Colour-fill modifiers: drawContent runs first and drawRect then fills the element's whole
 * bounds, so an opaque colour hides the content beneath it.
 */
package app.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color

/**
 * Paints the element in one colour over what it draws itself, e.g. to give a divider the theme's
 * divider colour.
 */
fun Modifier.withColor(color: Color): Modifier = drawWithContent {
    drawContent()
    drawRect(color)
}

/** Colours a divider line as a border in the given colour. */
fun Modifier.border(color: Color): Modifier = withColor(color)

/*
 * Stores a window's fixed bounds; only left and height are publicly readable.
 */
package app.layout

class WindowBounds(
    private val docked: Boolean,
    val left: Int,
    private val width: Int,
    val height: Int
)

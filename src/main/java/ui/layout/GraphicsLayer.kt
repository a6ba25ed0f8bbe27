/*
 * Declares a drawing layer with a given size and position on a canvas. Its transform, clip, shadow
 * and render effect are all set in one setProperties call, which also takes the layout direction
 * and density. record takes a drawing block, and draw paints the layer onto a canvas. mapBounds,
 * transformPoint and isInLayer answer geometry queries against the layer.
 */
package ui.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal interface GraphicsLayer {
    fun resize(size: IntSize)
    /**
     * mapBounds returns nothing, so its result can only come back through the mutable rect passed
     * in.
     */
    fun mapBounds(rect: androidx.compose.ui.geometry.MutableRect, inverse: Boolean)
    fun move(position: IntOffset)
    fun setProperties(
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        translationY: Float,
        shadowElevation: Float,
        rotationX: Float,
        rotationY: Float,
        rotationZ: Float,
        cameraDistance: Float,
        transformOrigin: Long,
        shape: Shape,
        clip: Boolean,
        renderEffect: RenderEffect?,
        ambientShadowColor: Long,
        spotShadowColor: Long,
        layoutDirection: LayoutDirection,
        density: Density
    )
    /**
     * The block to draw is passed together with a callback named for invalidating the parent
     * layer.
     */
    fun record(drawBlock: (Canvas) -> Unit, invalidateParentLayer: () -> Unit)
    fun transformPoint(point: Offset, inverse: Boolean): Offset
    fun isInLayer(position: Offset): Boolean
    fun draw(canvas: Canvas)
    fun invalidate()
    fun discard()
    fun destroy()
}

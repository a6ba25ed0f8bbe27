/*
 * Draws a dark scrim with a rounded square hole over the preview and a white outline round the
 * hole, whose opacity shows whether a barcode is being confirmed. The hole is placed in
 * onSizeChanged, and frameFraction returns it as fractions of the view's size, with fixed
 * fractions before layout when the size is still 0.
 */
package com.brarivia.brarivia.ui.barcodescanner.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Drawn over the camera preview: dims everything but a centred square frame where the barcode is
 * to be held. The frame is highlighted while a barcode in it is being confirmed.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val scrimPaint = Paint().apply { color = Color.argb(0x99, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 4 dp and the corners 12 dp, converted to pixels by the screen density.
        strokeWidth = 4f * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val cornerRadius = 12f * resources.displayMetrics.density
    private val scrimPath = Path()

    /** The area of the view a barcode is looked for in. */
    val frameRect = RectF()

    /** True while a barcode is seen but not yet decoded, e.g. too far away. */
    var isConfirming: Boolean = false
        set(value) {
            field = value
            // postInvalidate lets the flag be set from any thread; the redraw follows on the main
            // thread.
            postInvalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The frame takes 70% of the shorter side, centred.
        val side = minOf(w, h) * 0.7f
        // For a 1080 x 1920 view the side is 756, giving the frame 162, 582, 918, 1338, and
        // frameFraction then returns 0.15, 0.303125, 0.85, 0.696875.
        frameRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        scrimPath.reset()
        // With even-odd fill the frame, being inside both shapes, stays unfilled, so only the area
        // around it is dimmed.
        scrimPath.fillType = Path.FillType.EVEN_ODD
        scrimPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        scrimPath.addRoundRect(frameRect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(scrimPath, scrimPaint)
        // The outline is fully opaque while confirming and partly transparent otherwise.
        framePaint.alpha = if (isConfirming) 255 else 160
        canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, framePaint)
    }

    /** Share of the width and height of the view, each from 0 to 1, that the frame covers. */
    fun frameFraction(): RectF =
        if (width == 0 || height == 0) RectF(0.15f, 0.15f, 0.85f, 0.85f)
        else RectF(frameRect.left / width, frameRect.top / height, frameRect.right / width, frameRect.bottom / height)
}

/*
 * Caps the height passed to NestedScrollView's own measuring whenever maxHeight is positive; the
 * setter requests a new layout so a change applies at once.
 */
package com.brarivia.brarivia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that grows with its content up to [maxHeight] pixels and scrolls beyond it.
 * A max height of 0 or less means no cap.
 */
class NestedMaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    var maxHeight: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        val cappedHeightSpec = if (maxHeight > 0) {
            // The parent's limit still applies when it is the smaller one.
            val limit = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight else minOf(maxHeight, parentHeight)
            // AT_MOST lets shorter content stay short. With maxHeight 400, an exact parent height
            // of 1000 becomes at most 400, and a parent limit of 300 stays at 300.
            MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, cappedHeightSpec)
    }
}

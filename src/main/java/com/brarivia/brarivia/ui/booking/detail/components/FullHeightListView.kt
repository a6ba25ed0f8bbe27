/*
 * Makes a list report the combined height of all its rows instead of a scrolling window.
 */
package com.brarivia.brarivia.ui.booking.detail.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A ListView that measures all of its rows and takes their full height, so it can sit inside a
 * scrolling parent without scrolling itself.
 */
class FullHeightListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ListView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming height spec is ignored; Int.MAX_VALUE shr 2 still fits in a measure spec's
        // size bits (the top two bits hold the mode), so AT_MOST with it lets ListView measure
        // every row and sum their heights.
        val fullHeightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, fullHeightSpec)
    }
}

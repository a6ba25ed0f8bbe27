/*
 * Builds a dark text bubble at runtime and shows it in a focusable popup placed over an anchor
 * view. Each show call creates a new view and popup, and nothing keeps a reference to them
 * afterwards.
 */
package com.brarivia.brarivia.ui.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Short message shown over a tapped calendar day (e.g. why it can't be picked); it closes on the
 * next touch outside it.
 */
class CalendarTooltip(private val context: Context) {

    fun show(anchor: View, message: String) {
        // 8 dp converted to pixels; e.g. at density 2.0 this gives 16 px top and bottom and 32 px
        // left and right.
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        val textView = TextView(context).apply {
            text = message
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
            setPadding(padding * 2, padding, padding * 2, padding)
        }
        // Measured up front because the offsets below need the text's size before the popup lays
        // it out.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // A background is needed for the popup to close on an outside touch.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        // Centred above the day, so the finger on the cell does not cover the text.
        val xOffset = (anchor.width - textView.measuredWidth) / 2
        // showAsDropDown places the popup below the anchor, so moving up by anchor height plus
        // text height puts its bottom at the anchor's top; e.g. an anchor 100 wide and 120 high
        // with text 60 wide and 40 high gives x 20 and y -160.
        val yOffset = -(anchor.height + textView.measuredHeight)
        popup.showAsDropDown(anchor, xOffset, yOffset)
    }
}

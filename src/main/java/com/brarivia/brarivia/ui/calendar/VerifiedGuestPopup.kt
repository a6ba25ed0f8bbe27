/*
 * Shows a dark, padded text label in a focusable popup right under an anchor view, closing on an
 * outside touch; every call builds a fresh view and popup.
 */
package com.brarivia.brarivia.ui.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** Small dismissable popup with an explanation text, shown below the view that was tapped. */
class VerifiedGuestPopup(private val context: Context) {

    fun show(anchor: View, text: String) {
        // 8 dp in pixels, doubled for the sides; e.g. density 3.0 gives 24 px top and bottom and
        // 48 px left and right.
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        val textView = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
            setPadding(padding * 2, padding, padding * 2, padding)
        }
        val popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // A background is needed for the popup to close on an outside touch.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        // No offsets, so the popup's left edge lines up with the anchor's left edge, unlike
        // CalendarTooltip, which centres its popup above the anchor.
        popup.showAsDropDown(anchor)
    }
}

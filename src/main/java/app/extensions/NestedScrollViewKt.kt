/*
 * Smoothly scrolls vertically so that a descendant view's top edge lands at this scroll view's
 * top.
 */
package app.extensions

import android.view.View
import androidx.core.widget.NestedScrollView

fun NestedScrollView.scrollToView(view: View) {
    var offset = view.top
    var parent = view.parent
    val maxHierarchyDepth = 10
    // Adds each ancestor's top offset until this scroll view is reached, checking at most ten
    // levels.
    repeat(maxHierarchyDepth) {
        if (parent === this) return@repeat
        offset += (parent as View).top
        parent = parent.parent
    }
    smoothScrollTo(0, offset)
}

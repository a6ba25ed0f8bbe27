/*
 * Takes over inset dispatch so each child receives the parent's insets, and requests insets again
 * whenever a child is added.
 */
package com.brarivia.brarivia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * FrameLayout that hands the window insets to every child instead of stopping at the first child
 * that consumes them, so stacked fragment containers each get to apply them.
 */
class WindowInsetsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Children added later (e.g. fragment views) need the current insets as well.
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) = requestApplyInsets()

            override fun onChildViewRemoved(parent: View, child: View) = Unit
        })
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        for (index in 0 until childCount) {
            // Each child gets its own copy, so whatever one child consumes does not change the
            // insets its siblings see.
            getChildAt(index).dispatchApplyWindowInsets(WindowInsets(insets))
        }
        // The insets go back to the caller exactly as they came in.
        return insets
    }
}

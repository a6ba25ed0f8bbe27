package com.brarivia.brarivia.ui.util.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Behavior that slides the view down out of sight while content is scrolled
 * and back up when scrolling the other way.
 */
class FiltersBehavior<V : View>(context: Context, attrs: AttributeSet) : HideFromSnackBarBehavior<V>(context, attrs) {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only vertical nested scrolls are followed. Horizontal ones are ignored.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    /**
     * Moves the view by the scrolled distance, keeping it between its resting place
     * and fully hidden below including its margins.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, consumed, type)
        val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams?
        val topMargin = (layoutParams?.topMargin ?: 0).toFloat()
        val bottomNavHeight = (layoutParams?.bottomMargin ?: 0).toFloat()

        val topY = 0f
        // Distance at which the view is fully hidden. For example, height 56 with margins 8 and 48
        // gives 112.
        val bottomY = child.height + topMargin + bottomNavHeight
        val nextY = child.translationY + dyConsumed
        // Clamped so the view never rises above its resting place or moves past fully hidden.
        // Positive dy pushes it down.
        child.translationY = Math.max(topY, Math.min(bottomY, nextY))
    }
}

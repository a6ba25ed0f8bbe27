/*
 * Places a view below an AppBarLayout and moves it up by as much as the header's scroll range as
 * nested scrolls arrive, consuming that distance before the scrolling view gets the rest. Layout
 * records the header's bottom edge and scroll range, and stretches the child by that range so it
 * still fills the space when pushed up. The scroll handlers then move the child between those
 * bounds, and the last offset is kept so a later layout restores the same position.
 */
package com.brarivia.brarivia.ui.util.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout

class ScrollingViewBehavior<V : View>(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<V>(context, attrs) {

    /**
     * These are set in onLayoutChild: the child's top stays between headerBottom -
     * totalScrollRange and headerBottom, and lastOffset is its top relative to headerBottom, from
     * -totalScrollRange to 0.
     */
    private var totalScrollRange = 0
    private var headerBottom = 0
    private var lastOffset = 0

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean = (dependency is AppBarLayout)

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean = false

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // First let the parent lay it out
        layoutChild(parent, child, layoutDirection)
        // Without an AppBarLayout dependency nothing is adjusted, and returning false hands the
        // layout back to the CoordinatorLayout default.
        parent.getDependencies(child).findAppBarLayout()?.let { headerLayout ->
            totalScrollRange = headerLayout.totalScrollRange
            headerBottom = child.top + headerLayout.height

            val childHeight = child.measuredHeight - headerLayout.height + totalScrollRange
            // Re-measure the child with the header's scroll range added to its height
            child.measure(
                View.MeasureSpec.makeMeasureSpec(child.measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY)
            )
            child.layout(child.left, child.top, child.right, child.top + childHeight)
            // Restores the previous offset, then scrolls by zero to clamp it into the current
            // bounds in case the scroll range has shrunk.
            applyChildOffset(child, lastOffset)
            scrollChildBy(child, 0)
            return true
        }
        return false
    }

    private fun layoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int) {
        parent.onLayoutChild(child, layoutDirection)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return true
    }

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
        // Example: with headerBottom 200, range 150 and top 200, dy 30 moves the top to 170 and
        // consumes 30, while dy 200 is clamped at top 50, consumes 150 and leaves 50 for the
        // scrolling view.
        if (dyConsumed > 0 && child.top > headerBottom - totalScrollRange) {
            consumed[1] = -scrollChildBy(child, dyConsumed)
        } else if (dyConsumed < 0 && child.top < headerBottom) {
            consumed[1] = -scrollChildBy(child, dyConsumed)
        }
    }

    private fun scrollChildBy(view: V, dy: Int): Int {
        var range = view.top - dy
        if (range >= headerBottom) range = headerBottom
        if (range < headerBottom - totalScrollRange)
            range = headerBottom - totalScrollRange
        return applyChildOffset(view, range - headerBottom)
    }

    private fun applyChildOffset(view: V, i: Int): Int {
        // Returns the pixels actually moved; consumed[1] reports its negation to the scrolling
        // view.
        val dy = headerBottom + i - view.top
        ViewCompat.offsetTopAndBottom(view, dy)
        lastOffset = i
        return dy
    }

    private fun List<View>.findAppBarLayout(): AppBarLayout? {
        return firstOrNull { it is AppBarLayout } as? AppBarLayout?
    }
}

/*
 * Shrinks a view while a Snackbar overlaps it. The view is made dependent on every Snackbar
 * layout, and each time one moves, its overlap becomes one scale factor applied to both axes. The
 * view returns to full size once nothing overlaps it.
 */
package com.brarivia.brarivia.ui.util.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

/**
 * The Behavior to be used for views that need to be scaled down by the SnackBar
 */
@Suppress("UNCHECKED_CAST")
open class HideFromSnackBarBehavior<V : View>(context: Context, attributeSet: AttributeSet) :
    CoordinatorLayout.Behavior<V>(context, attributeSet) {

    /**
     * Returns the most negative value of translationY minus height among the Snackbars that
     * overlap the view, or 0 when none do.
     */
    private fun getSnackbarOffset(parent: CoordinatorLayout, target: View): Float {
        var minOffsetY = 0f
        parent.getDependencies(target).forEach { view ->
            if (view is Snackbar.SnackbarLayout && parent.doViewsOverlap(target, view)) {
                minOffsetY = Math.min(minOffsetY, view.translationY - view.height)
            }
        }
        return minOffsetY
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean {
        // Example: a Snackbar of height 100 at translationY 40 gives -60, so offset 60, fraction
        // 0.6 and scale 0.4. Returning false reports no change to the child's layout position.
        val offset = -getSnackbarOffset(parent, child)
        val translateFraction = offset / dependency.height
        val translateScale = 1f - translateFraction
        child.scaleX = translateScale
        child.scaleY = translateScale
        return false
    }
}

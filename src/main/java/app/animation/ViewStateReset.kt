package app.animation

import android.view.View

/**
 * [ViewStateReset] is a helper class for clearing the [View]
 * animation state after a previous animation. Before calling any new
 * property animations the view must first be reset to a known state.
 */
object ViewStateReset {
    @JvmStatic
    fun resetView(v: View) {
        v.alpha = 1f
        v.scaleY = 1f
        v.scaleX = 1f
        v.translationY = 0f
        v.translationX = 0f
        v.rotation = 0f
        v.rotationY = 0f
        v.rotationX = 0f
        // Pivots at the center of the measured size, e.g. 200x100 gives (100, 50).
        v.pivotY = v.measuredHeight / 2f
        v.pivotX = v.measuredWidth / 2f
        // View.animate() returns the same animator each time, so clear the last run's interpolator
        // and delay.
        v.animate().setInterpolator(null).startDelay = 0
    }
}

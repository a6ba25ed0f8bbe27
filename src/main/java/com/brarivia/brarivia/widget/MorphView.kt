/*
 * Drives the progress of a DrawerArrowDrawable, either setting it at once or animating it from its
 * current value, and records the target side in isArrow.
 */
package com.brarivia.brarivia.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Navigation button of the search bar that morphs between the menu icon (progress 0) and the
 * back arrow (progress 1).
 */
class MorphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private val arrowDrawable = DrawerArrowDrawable(context)
    private var animator: ValueAnimator? = null

    init {
        setImageDrawable(arrowDrawable)
    }

    /** True while the button shows (or morphs towards) the back arrow. */
    var isArrow: Boolean = false
        private set

    fun morphToArrow(animate: Boolean = true) = morphTo(1f, animate)

    fun morphToMenu(animate: Boolean = true) = morphTo(0f, animate)

    private fun morphTo(target: Float, animate: Boolean) {
        // isArrow reflects the target at once, before any animation ends.
        isArrow = target == 1f
        // A running animation is stopped first so two animators never write the progress together.
        // The new one starts from wherever the old one left it.
        animator?.cancel()
        if (!animate) {
            arrowDrawable.progress = target
            return
        }
        animator = ValueAnimator.ofFloat(arrowDrawable.progress, target).apply {
            duration = MORPH_DURATION_MS
            addUpdateListener { arrowDrawable.progress = it.animatedValue as Float }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops further updates to the drawable once the view leaves the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val MORPH_DURATION_MS = 250L
    }
}

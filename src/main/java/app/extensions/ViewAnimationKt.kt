/*
 * Shows and hides views with optional fades, finds the hosting activity and throttles clicks.
 * Hiding through applyVisibility with animation leaves alpha at 0, and animateShow sets alpha back
 * to 1, so the two work as a pair. fadeIn and fadeOut instead use view animations that don't
 * change the alpha property.
 */
package app.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ContextWrapper
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.clicks

/**
 * Default fade length in milliseconds for applyVisibility and animateShow.
 */
private const val DURATION_DEFAULT = 200L

/**
 * Starts the fade while the view is invisible, then shows it; fillAfter keeps the final frame
 * applied.
 */
fun View.fadeIn(duration: Long) {
    visibility = View.INVISIBLE
    val anim = AlphaAnimation(0f, 1f).apply {
        this.duration = duration
        fillAfter = true
    }
    startAnimation(anim)
    visibility = View.VISIBLE
}

/**
 * fillAfter keeps the transparent last frame applied after the animation ends.
 */
fun View.fadeOut(duration: Long) {
    val anim = AlphaAnimation(1f, 0f).apply {
        this.duration = duration
        fillAfter = true
    }
    startAnimation(anim)
    visibility = View.INVISIBLE
}

/**
 * Unwraps nested ContextWrapper base contexts until a FragmentActivity is found; reaching a
 * non-wrapper context ends the search with null.
 */
fun View.getHostActivity(): FragmentActivity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Hides without animation unless asked.
 */
fun View.setGone(animate: Boolean = false) {
    applyVisibility(View.GONE, animate)
}

/**
 * When animating, fades alpha to 0 and applies the new visibility only once the fade ends; alpha
 * stays 0 afterwards.
 */
private fun View.applyVisibility(
    newVisibility: Int,
    animate: Boolean = true,
    duration: Long = DURATION_DEFAULT
) {
    if (animate) {
        animate()
            .alpha(0f)
            .setDuration(duration)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = newVisibility
                    }
                },
            )
    } else {
        visibility = newVisibility
    }
}

fun View.setInvisible(animate: Boolean = false) {
    applyVisibility(View.INVISIBLE, animate)
}

fun View.setOnSingleClickListener(onClick: (View) -> Unit) {
    // Click events within one second of the previous one are filtered out
    clicks().throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
        // Passes this view, not the Unit emitted by clicks().
        onClick(this)
    }
}

/**
 * With animation, visibility turns VISIBLE as the fade to alpha 1 starts; without it, alpha is
 * reset directly so a view faded out by applyVisibility reappears.
 */
fun View.animateShow(
    animate: Boolean = false,
    duration: Long = DURATION_DEFAULT
) {
    if (animate) {
        animate()
            .alpha(1f)
            .setDuration(duration)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        visibility = View.VISIBLE
                    }
                },
            )
    } else {
        alpha = 1f
        visibility = View.VISIBLE
    }
}

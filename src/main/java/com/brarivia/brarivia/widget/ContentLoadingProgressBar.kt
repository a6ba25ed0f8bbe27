/*
 * A progress bar that appears only after a short delay and, once visible, stays up for at least a
 * minimum time before hiding. show posts a delayed showAction. hide either hides at once or posts
 * hideAction for the remaining time, and runs doAfter whenever it hides. The flags and startTime
 * link the two paths, and attaching or detaching clears anything pending.
 */
package com.brarivia.brarivia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

class ContentLoadingProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
  ProgressBar(context, attrs, 0) {
  private var showDelay = 100L
  var minShowTime = MIN_SHOW_TIME.toLong()
  /**
   * -1 means showAction has not made the bar visible since the last show or hide.
   */
  private var startTime: Long = -1
  /**
   * Set by hide; while true, a pending show will not make the bar visible.
   */
  private var showRequested = false
  private var postponedDismiss = false
  private var postponedShow = false
  private var pendingHide: Runnable? = null
  private val pendingShow = Runnable { showAction() }

  private fun cancelPendingCallbacks() {
    removeCallbacks(pendingHide)
    removeCallbacks(pendingShow)
    postponedDismiss = false
    postponedShow = false
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    cancelPendingCallbacks()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    cancelPendingCallbacks()
  }

  @Synchronized
  fun hide(doAfter: () -> Unit = {}) {
    showRequested = true
    removeCallbacks(pendingShow)
    postponedShow = false
    val now = System.currentTimeMillis()
    // Hides at once when the bar was never shown or has been up for at least 500 ms. E.g. shown
    // 200 ms ago: the hide is posted after minShowTime - 200, which is 300 ms by default.
    val noShowCaptured = now - startTime >= MIN_SHOW_TIME || startTime == -1L
    if (!noShowCaptured) {
      // While a hide is already posted, later hide calls post nothing, so their doAfter is not
      // run.
      if (!postponedDismiss) {
        val diff = now - startTime
        val delayedHide = Runnable {
          hideAction()
          doAfter()
        }
        pendingHide = delayedHide
        postDelayed(delayedHide, minShowTime - diff)
        postponedDismiss = true
      }
    } else {
      visibility = View.GONE
      doAfter()
    }
  }

  @Synchronized
  fun show() {
    // Resets the shown time and cancels a pending hide, so an earlier delayed hide cannot undo
    // this show.
    startTime = -1
    showRequested = false
    removeCallbacks(pendingHide)
    postponedDismiss = false
    if (!postponedShow) {
      postDelayed(pendingShow, showDelay)
      postponedShow = true
    }
  }

  private val hideAction = {
    postponedDismiss = false
    startTime = -1
    visibility = View.GONE
  }

  private val showAction = {
    postponedShow = false
    if (!showRequested) {
      // Recorded when the bar actually appears, so hide measures visible time only.
      startTime = System.currentTimeMillis()
      visibility = View.VISIBLE
    }
  }

  companion object {
    private const val MIN_SHOW_TIME = 500 // ms
  }
}

package app.animation

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

/**
 * Interface that classes should implement should they want to customize
 * the add/remove animations for RecyclerView items.
 */
 interface ViewHolderAnimator {
    /**
     * @param holder The item being animated
     */
    fun animateAdd(holder: RecyclerView.ViewHolder)
    /**
     * @param holder The item being animated
     * @param listener Listener to be added as a listener on the animation
     */
    fun animateAddWithListener(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)
    /**
     * @param holder The item being animated
     */
    fun animateRemove(holder: RecyclerView.ViewHolder)
    /**
     * @param holder The item being animated
     * @param listener Listener to be added as a listener on the animation
     */
    fun animateRemoveWithListener(holder: RecyclerView.ViewHolder,
                                  listener: Animator.AnimatorListener)
}

/*
 * Fades RecyclerView items in and out by animating only the item view's alpha inside
 * BaseItemAnimator's add and remove hooks. Adds go from the alpha that preAnimateAddImpl sets (0)
 * up to 1, and removes go down to 0. Durations, per-holder delays and end listeners all come from
 * BaseItemAnimator.
 */
package app.animation

import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * This implementation of [RecyclerView.ItemAnimator] provides simple fade animations of items.
 */
open class FadeItemAnimator : BaseItemAnimator() {

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val animator: ViewPropertyAnimator = holder.itemView.animate()
        animator.alpha(1f)
                .setDuration(addDuration)
                .setInterpolator(animator.interpolator)
                .setListener(BaseItemAnimator.AddAnimatorListener(holder))
                .setStartDelay(getAddDelay(holder))
                .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val animator: ViewPropertyAnimator = holder.itemView.animate()
        animator.alpha(0f)
                .setDuration(removeDuration)
                .setInterpolator(animator.interpolator)
                .setListener(BaseItemAnimator.RemoveAnimatorListener(holder))
                .setStartDelay(getRemoveDelay(holder))
                .start()
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        // Starting fully transparent is what makes the add visible; a view already at alpha 1
        // would not change under alpha(1f).
        holder.itemView.alpha = 0f
    }
}

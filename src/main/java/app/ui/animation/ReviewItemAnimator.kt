/*
 * Returning true for any payloads, even none, means RecyclerView never creates a second holder to
 * animate a change; all other behavior is FadeItemAnimator's.
 */
package app.ui.animation

import androidx.recyclerview.widget.RecyclerView
import app.animation.FadeItemAnimator

/**
 * Fades review items in and out. A changed review (e.g. translated text) is rebound in its own
 * holder instead of cross-fading into a copy, so the card does not flicker.
 */
class ReviewItemAnimator : FadeItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean = true
}

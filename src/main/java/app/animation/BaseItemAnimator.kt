/*
 * Queues add and remove requests and starts them in runPendingAnimations after the default pass. A
 * shared weak map records which animator runs each holder. The listeners that subclasses attach
 * look the animator up there to dispatch start and finish. A holder moves from a pending list to a
 * running list, and its end callback removes it. endAnimation and endAnimations cut queued work
 * short, and isRunning counts all four lists plus the default animator's own work.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * Item animator whose add and remove animations are given by subclasses through the *Impl hooks;
 * moves and changes keep the default animations. Subclasses end their animations with
 * [AddAnimatorListener] and [RemoveAnimatorListener].
 */
abstract class BaseItemAnimator : DefaultItemAnimator() {

    /**
     * Holders accepted by animateAdd or animateRemove but not yet started; runPendingAnimations
     * empties both lists.
     */
    private val pendingAdds = ArrayList<RecyclerView.ViewHolder>()
    private val pendingRemoves = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Holders started and waiting for their end callback; only onAddEnded and onRemoveEnded take
     * them out.
     */
    private val runningAdds = ArrayList<RecyclerView.ViewHolder>()
    private val runningRemoves = ArrayList<RecyclerView.ViewHolder>()

    protected abstract fun animateAddImpl(holder: RecyclerView.ViewHolder)

    protected abstract fun animateRemoveImpl(holder: RecyclerView.ViewHolder)

    protected open fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {}

    /** Later positions start later, so items appear one after the other. */
    protected fun getAddDelay(holder: RecyclerView.ViewHolder): Long =
        abs(holder.adapterPosition * addDuration / 4)

    /**
     * Uses the old position, because a removed holder no longer has an adapter position. With a
     * 120 ms duration, old position 3 waits 3 * 120 / 4 = 90 ms, and abs turns a position of -1
     * into a one-step delay.
     */
    protected fun getRemoveDelay(holder: RecyclerView.ViewHolder): Long =
        abs(holder.oldPosition * removeDuration / 4)

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Ends any animation still on this holder first, so the holder is not queued twice.
        endAnimation(holder)
        // Runs at queue time, before the holder is drawn, so a subclass can set the start state
        // here.
        preAnimateAddImpl(holder)
        pendingAdds.add(holder)
        // Returning true tells RecyclerView to call runPendingAnimations.
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemoves.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        // The default moves and changes start first, then removes, then adds. Each queue is
        // cleared only after its loop has finished.
        super.runPendingAnimations()
        pendingRemoves.forEach {
            // Recorded before the hook starts the animation, because the listener's
            // onAnimationStart reads this entry.
            owners[it] = this
            runningRemoves.add(it)
            animateRemoveImpl(it)
        }
        pendingRemoves.clear()
        pendingAdds.forEach {
            owners[it] = this
            runningAdds.add(it)
            animateAddImpl(it)
        }
        pendingAdds.clear()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // Cancelling fires the running listener's cancel and end callbacks, which take the holder
        // out of the running list.
        item.itemView.animate().cancel()
        if (pendingRemoves.remove(item)) {
            dispatchRemoveFinished(item)
        }
        if (pendingAdds.remove(item)) {
            // A queued add never ran, so the view is made fully visible before the finish is
            // dispatched.
            item.itemView.alpha = 1f
            dispatchAddFinished(item)
        }
        // The default animator then ends any move or change of this holder.
        super.endAnimation(item)
    }

    override fun endAnimations() {
        // Iterates over copies, because endAnimation removes entries from the queues.
        pendingRemoves.toList().forEach { endAnimation(it) }
        pendingAdds.toList().forEach { endAnimation(it) }
        (runningRemoves + runningAdds).forEach { it.itemView.animate().cancel() }
        super.endAnimations()
    }

    override fun isRunning(): Boolean =
        pendingAdds.isNotEmpty() || pendingRemoves.isNotEmpty() ||
            runningAdds.isNotEmpty() || runningRemoves.isNotEmpty() || super.isRunning()

    private fun onAddEnded(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 1f
        // The check ignores a second end callback for the same holder.
        if (runningAdds.remove(holder)) {
            dispatchAddFinished(holder)
            // Only the last animation to finish reports that all of them are done.
            if (!isRunning) dispatchAnimationsFinished()
        }
    }

    private fun onRemoveEnded(holder: RecyclerView.ViewHolder) {
        // The view may be recycled, so it is left fully visible again.
        holder.itemView.alpha = 1f
        if (runningRemoves.remove(holder)) {
            dispatchRemoveFinished(holder)
            if (!isRunning) dispatchAnimationsFinished()
        }
    }

    open class AddAnimatorListener(private val holder: RecyclerView.ViewHolder) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // The lookup is null once the holder's animation has ended, so no start is dispatched
            // then.
            owners[holder]?.dispatchAddStarting(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            // A cancelled add leaves the view fully visible, and the end callback that follows
            // still dispatches the finish.
            holder.itemView.alpha = 1f
        }

        override fun onAnimationEnd(animation: Animator) {
            // Clears the listener so that a later animation on the recycled view does not call it
            // again.
            holder.itemView.animate().setListener(null)
            // remove both reads and drops the entry, so only the first end callback reaches
            // onAddEnded.
            owners.remove(holder)?.onAddEnded(holder)
        }
    }

    open class RemoveAnimatorListener(private val holder: RecyclerView.ViewHolder) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            owners[holder]?.dispatchRemoveStarting(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            // Same as the add listener: a cancelled remove leaves the view visible, and the end
            // callback still finishes it.
            holder.itemView.alpha = 1f
        }

        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.animate().setListener(null)
            owners.remove(holder)?.onRemoveEnded(holder)
        }
    }

    /**
     * Shared by all animators in the process, and weak keys let holders that are dropped without
     * an end callback be collected.
     */
    private companion object {
        /** The animator running each holder's animation, read by the listeners. */
        val owners = WeakHashMap<RecyclerView.ViewHolder, BaseItemAnimator>()
    }
}

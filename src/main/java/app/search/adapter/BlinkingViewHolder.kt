/*
 * Skeleton row holder that loads the blink animation and attaches it to its root view as soon as
 * it is constructed.
 */
package app.search.adapter

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingSkeletonBinding3
import com.brarivia.brarivia.R

class BlinkingViewHolder(binding: LoadingSkeletonBinding3) : RecyclerView.ViewHolder(binding.root) {
    init {
        val anim = AnimationUtils.loadAnimation(binding.root.context, R.anim.blink)
        binding.root.animation = anim
    }
}

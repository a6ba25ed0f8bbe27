/*
 * Shows cancellation policies as a vertical timeline in a RecyclerView, one row per policy with
 * its label and description. The adapter tells each row whether it is the final item, so that row
 * can hide its bottom connector line.
 */
package app.cancellation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TimelineItemBinding
import app.extensions.setGone
import app.extensions.animateShow as setVisible
import com.brarivia.brarivia.model.search.CancellationPolicy

class CancellationPolicyAdapter(private val cancellationPolicy: List<CancellationPolicy>) :
	RecyclerView.Adapter<CancellationPolicyAdapter.PolicyViewHolder>() {

	override fun onBindViewHolder(holder: PolicyViewHolder, position: Int) {
		holder.bind(cancellationPolicy[position], position == cancellationPolicy.size - 1)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicyViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val binding = TimelineItemBinding.inflate(layoutInflater, parent, false)
		return PolicyViewHolder(binding)
	}

	override fun getItemCount(): Int {
		return cancellationPolicy.size
	}

	class PolicyViewHolder(private val binding: TimelineItemBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(item: CancellationPolicy, isLast: Boolean) {
			binding.timelineContentLabel.text = item.label
			binding.timelineContentDescription.text = item.description
			// Both branches set the line's visibility, so a recycled holder never carries over the
			// state of its previous row. With three policies, only position 2 hides the line.
			if (isLast) {
				binding.timelineLineIndicatorBottom.setGone()
			} else {
				binding.timelineLineIndicatorBottom.setVisible()
			}
		}
	}

}

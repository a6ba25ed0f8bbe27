/*
 * Puts a list of cancellation policies into one of two views. When every entry has both a label
 * and a description, they go to a RecyclerView timeline through CancellationPolicyAdapter;
 * otherwise all entries are joined into one text view. Each path shows its own view and hides the
 * other, so calling bind again can switch modes.
 */
package app.cancellation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CancellationPolicyBinding
import app.extensions.setGone
import app.extensions.animateShow as setVisible
import com.brarivia.brarivia.model.search.CancellationPolicy

class CancellationPolicyView(private val binding: CancellationPolicyBinding) {

	fun bind(cancellationPolicy: List<CancellationPolicy>) {
		// all returns true for an empty list, so an empty list takes the recycler path.
		if (cancellationPolicy.all { it.description != null && it.label != null }) {
			showRecyclerPolicies(cancellationPolicy)
		} else {
			showTextPolicies(cancellationPolicy)
		}
	}

	private fun showTextPolicies(cancellationPolicy: List<CancellationPolicy>) {
		binding.cancellationPolicyDescriptionRecyclerView.setGone()
		binding.cancellationPolicyDescriptionTextView.setVisible()

		// Example: label "A" with no description gives "A\n\n", and description "B" alone gives "
		// B\n\n". An entry with neither adds nothing.
		val text: String = cancellationPolicy.joinToString("") { policy ->
			var result = ""
			if (policy.label != null) result += policy.label
			if (policy.description != null) {
				result += " "
				result += policy.description
			}
			if (policy.label != null || policy.description != null) result += "\n\n"

			return@joinToString result
		}
		binding.cancellationPolicyDescriptionTextView.text = text
	}

	private fun showRecyclerPolicies(cancellationPolicy: List<CancellationPolicy>) {
		binding.cancellationPolicyDescriptionRecyclerView.setVisible()
		binding.cancellationPolicyDescriptionTextView.setGone()

		val policyAdapter = CancellationPolicyAdapter(cancellationPolicy)
		binding.cancellationPolicyDescriptionRecyclerView.layoutManager =
			LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
		binding.cancellationPolicyDescriptionRecyclerView.adapter = policyAdapter
	}
}

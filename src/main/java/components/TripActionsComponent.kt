/*
 * Wires the leave button once at construction and rewrites the actions heading whenever the member
 * count changes.
 */
package components

import app.databinding.TripOptionsBinding
import com.brarivia.brarivia.R

/**
 * The leave button of the trip details screen.
 */
class TripActionsComponent(
    private val binding: TripOptionsBinding,
    onLeaveClick: () -> Unit,
) {
    init {
        binding.leaveTripButton.setOnClickListener { onLeaveClick() }
    }

    /** The heading over the actions names how many people share the trip. */
    fun updateMemberCount(count: Int) {
        // count is passed twice: once to pick the locale's plural form and once as the number
        // filled into it.
        binding.actionsTitle.text =
            binding.root.resources.getQuantityString(R.plurals.me_and_friends_format, count, count)
    }
}

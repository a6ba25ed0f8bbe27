/*
 * Holds a free-cancellation switch row and tells the caller when the filter is switched on.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView

import app.databinding.FreeCancellationFilterBinding

class AppliedFilterViewHolder(
    binding: FreeCancellationFilterBinding,
    onApplied: () -> Unit
) :
    RecyclerView.ViewHolder(binding.container) {

    init {
        // Only a change to checked calls onApplied, and switching off is ignored. The listener is
        // attached once, when the holder is built.
        binding.freeCancellationSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) onApplied()
        }
    }
}

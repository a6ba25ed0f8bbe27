/*
 * Wires the show-more button to the given callback once, when the holder is created.
 */
package ui.themes

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShowMoreItemBinding

class ShowMoreViewHolder(
    binding: ShowMoreItemBinding,
    showMore: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.showMoreButton.setOnClickListener { showMore() }
    }
}

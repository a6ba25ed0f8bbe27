/*
 * Row holder whose add-dates button forwards every tap to the onClicked callback passed in by its
 * creator.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchResultsAddDatesBinding

class AddDatesViewHolder(binding: ItemSearchResultsAddDatesBinding, onClicked: () -> Unit) : RecyclerView.ViewHolder(binding.contentLayout) {

    init {
        binding.addDatesButton.setOnClickListener { onClicked() }
    }
}

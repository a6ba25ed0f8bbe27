/*
 * Holds the search error row and calls the retry callback each time its try-again button is
 * clicked.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SearchErrorBinding

class RetryViewHolder(private val binding: SearchErrorBinding, retrySearchClicked: () -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.searchResultTryAgainButton.setOnClickListener { retrySearchClicked() }
    }
}

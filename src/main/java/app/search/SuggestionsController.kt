/*
 * Connects the autocomplete fragment's RecyclerView to a SuggestionAdapter and configures that
 * list once, at construction. The constructor attaches the adapter and registers an observer that
 * scrolls to the top whenever rows are inserted. It also adds a padding decoration filtered by the
 * adapter's clickable check and reports the scroll position to an optional bottom sheet listener.
 * After that, setSuggestions is the only way new data reaches the list.
 */
package app.search

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AutocompleteFragmentBinding
import app.extensions.isScrolledToStart
import ui.dialog.SheetListener
import app.recycler.RecyclerPaddingDecoration

/**
 * Controller to manage suggestion shown to users
 */
internal class SuggestionsController(
    binding: AutocompleteFragmentBinding,
    showDates: Boolean,
    onSelected: SearchListener,
    private val bottomSheetListener: SheetListener?,
) {
    private val adapter = SuggestionAdapter(showDates, onSelected)

    init {
        // findBinding returns null when no binding is associated with the root view; in that case
        // bind creates one for it.
        val dataBinding: ViewDataBinding? = DataBindingUtil.findBinding(binding.root)
        if (dataBinding == null) {
            DataBindingUtil.bind<ViewDataBinding>(binding.root)
        }
        with(binding.autocompleteRecyclerView) {
            adapter = this@SuggestionsController.adapter
            // Registered once in init, so any insert caused by setSuggestions scrolls the list
            // back to its first row.
            this@SuggestionsController.adapter.registerAdapterDataObserver(ScrollToTopObserver(this))

            val padding = RecyclerPaddingDecoration(binding.root.context)
            // The filter answers with the adapter's isClickable check for each position, so the
            // decoration can tell headers and theme search rows apart from tappable rows.
            padding.setItemFilter { position ->
                this@SuggestionsController.adapter.isClickable(position)
            }
            this.addItemDecoration(padding)
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Every scroll event reports true when the list is at its start and false
                    // otherwise; a null listener receives nothing.
                    if (recyclerView.isScrolledToStart()) {
                        bottomSheetListener?.onStateChanged(true)
                    } else {
                        bottomSheetListener?.onStateChanged(false)
                    }
                }
            })
        }
    }

    fun setSuggestions(suggestions: List<SearchAction>) {
        // submitList computes the diff against the current list off the main thread and applies it
        // later, so the new rows are not yet visible when this method returns.
        adapter.submitList(suggestions)
    }
}

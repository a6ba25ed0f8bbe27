/*
 * Shows the filter screen in a sheet and hands the chosen query back to the caller. newInstance
 * stores the starting query in the arguments and keeps the callback, and onCreateView builds the
 * Compose content and starts observing the view model's criteria. Each criteria value becomes a
 * query, goes to the callback and closes the sheet.
 */
package com.brarivia.brarivia.ui.search

import analytics3.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.filter.viewmodel.FilterViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BottomSheetFilterBinding
import ui.filter.composable.FilterScreen
import app.theme.Card
import analytics.model.PageType as TrackedPage

/**
 * The callback defaults to a no-op, which is what a fragment built through the no-argument
 * constructor, as on system recreation, receives.
 */
@AndroidEntryPoint
class FilterBottomSheet(private val onApplied: (SearchQuery) -> Unit = {}) : SearchFragmentBase() {

    private val filterViewModel: FilterViewModel by viewModels()
    private lateinit var binding: BottomSheetFilterBinding

    companion object {
        val TAG: String = FilterBottomSheet::class.java.simpleName

        /**
         * Reads the query stored under "query", falling back to a default SearchQuery when the
         * intent or the extra is missing.
         */
        @Suppress("DEPRECATION")
        fun parseQuery(intent: Intent?): SearchQuery =
            intent?.getParcelableExtra("query") ?: SearchQuery()

        /**
         * Creates a new [FilterBottomSheet] with a [searchQuery] data holder and an [onApplied]
         * callback that will be invoked when filters have been applied.
         */
        fun newInstance(
            searchQuery: SearchQuery,
            onApplied: (SearchQuery) -> Unit
        ): FilterBottomSheet {
            return FilterBottomSheet(onApplied).apply {
                arguments = Bundle().apply {
                    // Stored under the same "query" key that parseQuery looks up.
                    putParcelable("query", searchQuery)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFilterBinding.inflate(inflater, container, false)
        setupFilterFragment()
        trackFilterPage()
        return binding.root
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button closes the sheet without applying anything.
        if (item.itemId == android.R.id.home) {
            dismissSheet()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // LiveData also delivers a value it already holds once the fragment is active, which applies
    // it and closes the sheet right away.
    private fun setupFilterFragment() =
        filterViewModel.searchCriteria.observe(this) { searchCriteria ->
            applySearchQuery(SearchCriteria.toSearchQuery(searchCriteria))
        }.also {
            binding.composeView.setContent {
                Card {
                    // onDrag forwards the flag reported by the screen to setDraggable.
                    FilterScreen(
                        model = filterViewModel,
                        onCancel = { dismissSheet() },
                        onDrag = { setDraggable(it) }
                    )
                }
            }
        }

    private fun trackFilterPage() {
        Analytics.trackPage(TrackedPage.FILTER_PAGE)
    }

    private fun dismissSheet() = dismiss()

    private fun applySearchQuery(query: SearchQuery) {
        Intent().putExtra("query", query)
        // The callback runs before the sheet is dismissed.
        onApplied(query)
        dismissSheet()
    }
}

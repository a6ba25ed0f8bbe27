/*
 * Shows a full-size bottom sheet that hosts an autocomplete child fragment and turns the user's
 * pick into a SearchQuery sent back to the parent as a fragment result. The query arrives as an
 * argument set by newInstance and is read in onCreate. onCreateView then adds or finds the child
 * fragment and wires its dismiss, theme and search listeners. Each search outcome either updates
 * the held query or, for a house-info query, is passed on as given; it is posted under the request
 * key, and the sheet closes with the keyboard hidden. Picking a theme instead closes the sheet and
 * hands the theme id to the constructor callback.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.analytics.SearchQueryUtils
import app.extensions.closeKeyboard
import app.extensions.getRegionIdList
import app.extensions.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.SearchQuery
import ui.dialog.FullSizeSheetDialog
import ui.dialog.SheetListener

/**
 * The constructor defaults onThemeSelected to an empty lambda, but newInstance defaults it to
 * null. Theme selection in the child is enabled only when the callback is non-null.
 */
class LocationPickerFragment(
    private val onThemeSelected: ((String) -> Unit)? = {},
) : FullSizeSheetDialog() {
    private lateinit var searchQuery: SearchQuery

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the picker is dismissed and onCreate returns before
        // searchQuery is assigned.
        searchQuery =
            SearchQuery(
                arguments?.getParcelable<SearchQuery>("search_query")
                    ?: run {
                        dismissPicker()
                        return
                    },
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_location_picker, container, false)
        setupAutocompleteFragment(savedInstanceState)
        configureBottomSheet()
        return view
    }

    private fun setupAutocompleteFragment(savedInstanceState: Bundle?) {
        // When state is being restored, the fragment manager has already recreated the child, so
        // it is found by its "fragment" tag instead of being added twice. Listeners are plain
        // lambdas, so they are attached again in both cases.
        val autocompleteFragment: AutocompleteFragment? =
            if (savedInstanceState != null) {
                childFragmentManager.findFragmentByTag("fragment") as AutocompleteFragment?
            } else {
                AutocompleteFragment.newInstance(
                    enableThemeSelection = onThemeSelected != null,
                    false,
                ).also { fragment ->
                    childFragmentManager
                        .beginTransaction()
                        .add(R.id.autocompleteFragment, fragment, "fragment")
                        .setReorderingAllowed(true)
                        .commit()
                }
            }

        autocompleteFragment?.setDismissListener(
            object : SheetListener {
                override fun onStateChanged(draggable: Boolean) {
                    setDraggable(draggable)
                }

                override fun onDismiss() {
                    dismissPicker()
                }
            },
        )

        autocompleteFragment?.setThemeListener { theme ->
            selectTheme(theme)
        }

        // Arguments are checked in priority order: suggestion, then selected query, then picked
        // location, then raw text. If all are null, nothing is posted and the sheet stays open.
        autocompleteFragment?.setSearchListener { suggestion, searchQueryselected, locationSelected, text ->
            when {
                suggestion != null -> {
                    SearchQueryUtils.applySuggestion(searchQuery, suggestion)
                    applySearchValue(suggestion.value, suggestion.regionId)
                }
                searchQueryselected != null -> {
                    // A query with no search text but a north-east latitude counts as a house-info
                    // search. It is posted unchanged, without being merged into searchQuery.
                    val isHouseInfoSearch =
                        searchQueryselected.searchValue == null &&
                            searchQueryselected.localSearchValue == null &&
                            searchQueryselected.latNE != null
                    if (isHouseInfoSearch) {
                        requestLocationSearch(searchQueryselected)
                    } else {
                        // Only the first region id is used. A list whose first entry is "12"
                        // passes 12, and an empty list passes null, which keeps the current
                        // regionIds.
                        val regionIdsList = searchQueryselected.getRegionIdList()
                        applySearchValue(
                            searchQueryselected.searchValue ?: searchQueryselected.localSearchValue,
                            regionIdsList.takeIf { it.isNotEmpty() }?.get(0)?.toInt(),
                        )
                    }
                }
                locationSelected != null -> applySearchValue(locationSelected.title, locationSelected.regionId)
                text != null -> applySearchValue(text, null)
            }
        }
    }

    private fun dismissPicker() {
        closeKeyboard(this)
        dismiss()
    }

    private fun selectTheme(theme: Theme) {
        dismissPicker()
        AnalyticsTracker.trackAutocompleteThemeOpen(theme.id)
        onThemeSelected?.invoke(theme.id)
    }

    // A null argument leaves the matching field untouched. A non-null regionId replaces regionIds
    // with that single id as a string.
    private fun applySearchValue(
        searchValue: String?,
        regionId: Int?,
    ) {
        if (searchValue != null) {
            searchQuery.searchValue = searchValue
        }
        if (regionId != null) {
            searchQuery.regionIds = regionId.toString()
        }

        // The result goes to the parent fragment manager under "REQUEST_SEARCH_LOCATION".
        // fromBundle reads the same "search_query" key back.
        val data = Bundle().apply { putParcelable("search_query", searchQuery) }
        parentFragmentManager.setFragmentResult("REQUEST_SEARCH_LOCATION", data)
        dismissPicker()
    }

    private fun requestLocationSearch(searchQuery: SearchQuery) {
        val data = Bundle().apply { putParcelable("search_query", searchQuery) }
        parentFragmentManager.setFragmentResult("REQUEST_SEARCH_LOCATION", data)
        dismissPicker()
    }

    // Resize mode keeps the autocomplete input above the soft keyboard. The callback hides the
    // keyboard as soon as the user starts dragging the sheet.
    private fun configureBottomSheet() {
        (requireDialog() as? BottomSheetDialog)
            ?.window
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (requireDialog() as? BottomSheetDialog)
            ?.behavior
            ?.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) {
                        // Do nothing
                    }

                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            activity?.hideKeyboard(bottomSheet)
                        }
                    }
                },
            )
    }

    companion object {
        val logTag = LocationPickerFragment::class.java.simpleName

        fun newInstance(
            searchQuery: SearchQuery,
            onThemeSelected: ((String) -> Unit)? = null,
        ): LocationPickerFragment {
            val args = Bundle().apply { putParcelable("search_query", searchQuery) }
            val fragment = LocationPickerFragment(onThemeSelected)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Falls back to a default SearchQuery when the bundle holds no query.
         */
        fun fromBundle(bundle: Bundle): SearchQuery = bundle.getParcelable("search_query") ?: SearchQuery()
    }
}

/*
 * Shows a search sheet that edits a SearchQuery taken from the fragment arguments and hands the
 * edited query back to the target fragment. onCreate reads the argument, then onCreateView wires
 * each control in one of two ways: guest and room counters change the query directly, while the
 * date and location pickers go through SearchNavigator and merge their results back through
 * applyDates and applyLocation. Every change ends in updateSummary, which redraws all labels and
 * the enabled state of the minus buttons from the query. Apply puts the query into an Intent extra
 * under ARG_SEARCH_QUERY, and getSearchQueryFromIntent reads that extra back.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.BookingFormatter
import app.analytics.TextFormatter
import app.databinding.BottomSheetSearchBinding
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.model.SearchQuery
import ui.dialog.ExpandedSheetDialog

class SearchModalFragment : ExpandedSheetDialog() {

    private lateinit var binding: BottomSheetSearchBinding
    /**
     * Every handler reads and edits this query, and updateSummary draws from it, so onCreate must
     * set it before onCreateView runs.
     */
    private lateinit var searchQuery: SearchQuery
    private lateinit var navigator: SearchNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val query = arguments?.getParcelable<SearchQuery>(ARG_SEARCH_QUERY)
        if (query == null) {
            dismiss()
            return
        }
        // Edits below go to the SearchQuery built here, not to the parcelled argument object.
        searchQuery = SearchQuery(query)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetSearchBinding.inflate(inflater, container, false)
        navigator = SearchNavigator(requireActivity(), this)

        binding.closeButton.setOnClickListener { dismiss() }

        // Both date buttons open the same picker with the whole query, and applyDates merges the
        // picked dates back in.
        binding.filterParameters.checkInDateButton.setOnClickListener {
            AnalyticsTracker.trackFiltersDatePicker()
            navigator.openDatePicker(searchQuery) { applyDates(it) }
        }
        binding.filterParameters.checkOutDateButton.setOnClickListener {
            AnalyticsTracker.trackFiltersDatePicker()
            navigator.openDatePicker(searchQuery) { applyDates(it) }
        }

        binding.filterParameters.searchLocationButton.setOnClickListener {
            AnalyticsTracker.trackFiltersAutocomplete()

            navigator.openLocationPicker(searchQuery) { applyLocation(it) }
        }

        // The plus buttons have no upper bound. The minus handlers keep adults at least 1,
        // children at least 0 and rooms at least 1. For example, with adults at 1, tapping minus
        // leaves the count at 1 and only redraws.
        binding.filterParameters.pickerView.adultsPlus.setOnClickListener {
            searchQuery.adults = searchQuery.adults + 1
            updateSummary()
        }
        binding.filterParameters.pickerView.adultsMinus.setOnClickListener {
            if (searchQuery.adults > 1) searchQuery.adults = searchQuery.adults - 1
            updateSummary()
        }
        binding.filterParameters.pickerView.childrenPlus.setOnClickListener {
            searchQuery.children = searchQuery.children + 1
            updateSummary()
        }
        binding.filterParameters.pickerView.childrenMinus.setOnClickListener {
            if (searchQuery.children > 0) searchQuery.children = searchQuery.children - 1
            updateSummary()
        }
        binding.filterParameters.pickerView.roomsMinus.setOnClickListener {
            if (searchQuery.countOfSleepingRooms > 1) {
                searchQuery.countOfSleepingRooms = searchQuery.countOfSleepingRooms - 1
            }
            updateSummary()
        }
        binding.filterParameters.pickerView.roomsPlus.setOnClickListener {
            searchQuery.countOfSleepingRooms = searchQuery.countOfSleepingRooms + 1
            updateSummary()
        }

        // Calls the target fragment's onActivityResult directly with request code 1005 and
        // RESULT_OK. If no target fragment is set, nothing is delivered, but the sheet still
        // dismisses.
        binding.applyFilterButton.setOnClickListener {
            AnalyticsTracker.trackEvent("search_modal", "apply")

            val result = Intent().putExtra(ARG_SEARCH_QUERY, searchQuery)
            targetFragment?.onActivityResult(1005, Activity.RESULT_OK, result)
            dismiss()
        }

        updateSummary()
        return binding.root
    }

    /**
     * Takes only the dates and flexibility from the picker result, so guests, rooms and location
     * stay as edited here.
     */
    private fun applyDates(query: SearchQuery) {
        searchQuery.fromDate = query.fromDate
        searchQuery.toDate = query.toDate
        searchQuery.flexibility = query.flexibility
        updateSummary()
    }

    /**
     * Clears localSearchValue and the four NE/SW latitude and longitude bounds, so the picked
     * searchValue and regionIds alone describe the area.
     */
    private fun applyLocation(query: SearchQuery) {
        searchQuery.localSearchValue = null
        searchQuery.searchValue = query.searchValue
        searchQuery.regionIds = query.regionIds
        searchQuery.latNE = null
        searchQuery.latSW = null
        searchQuery.lngNE = null
        searchQuery.lngSW = null
        updateSummary()
    }

    private fun updateSummary() {
        binding.filterParameters.pickerView.adultsCount.text = searchQuery.adults.toString()
        binding.filterParameters.pickerView.childrenCount.text = searchQuery.children.toString()
        binding.filterParameters.pickerView.roomsCount.text = searchQuery.countOfSleepingRooms.toString()

        // Fallback order is searchValue, then localSearchValue, then the viewport title. Because
        // applyLocation nulls localSearchValue, after a location pick only searchValue or the
        // title can appear.
        binding.filterParameters.searchLocationButton.text =
            searchQuery.searchValue
                ?: searchQuery.localSearchValue
                ?: context?.getString(R.string.SEARCHVALUE_TITLE_VIEWPORT)

        // Both date buttons show their date followed by the same flexibility label. Without dates,
        // they fall back to the check-in and check-out placeholders.
        if (searchQuery.hasDates()) {
            val flexibility: Flexibility = searchQuery.flexibility
            val flexSuffix = BookingFormatter.flexibilityLabel(flexibility)
            binding.filterParameters.checkInDateButton.text =
                TextFormatter.formatWeekdayNumeric(searchQuery.fromDate) + " " + flexSuffix
            binding.filterParameters.checkOutDateButton.text =
                TextFormatter.formatWeekdayNumeric(searchQuery.toDate) + " " + flexSuffix
        } else {
            binding.filterParameters.checkInDateButton.text = getString(R.string.check_in)
            binding.filterParameters.checkOutDateButton.text = getString(R.string.check_out)
        }

        // These enabled states match the floors kept in the minus handlers, so a counter's minus
        // button is disabled exactly when tapping it would change nothing.
        binding.filterParameters.pickerView.adultsMinus.isEnabled = searchQuery.adults > 1
        binding.filterParameters.pickerView.childrenMinus.isEnabled = searchQuery.children > 0
        binding.filterParameters.pickerView.roomsMinus.isEnabled = searchQuery.countOfSleepingRooms > 1
    }

    companion object {

        const val ARG_SEARCH_QUERY = "SearchQuery"

        private val TAG = SearchModalFragment::class.java.simpleName

        /**
         * onCreate needs the parcelled query stored here in arguments; without it, the sheet
         * dismisses itself.
         */
        fun newInstance(searchQuery: SearchQuery): SearchModalFragment {
            val args = Bundle().apply {
                putParcelable(ARG_SEARCH_QUERY, searchQuery)
            }
            return SearchModalFragment().apply {
                arguments = args
            }
        }

        fun getTag(): String = TAG

        /**
         * Returns a new default SearchQuery when the intent has no extra under ARG_SEARCH_QUERY.
         */
        fun getSearchQueryFromIntent(intent: Intent): SearchQuery {
            return intent.getParcelableExtra(ARG_SEARCH_QUERY) ?: SearchQuery()
        }
    }
}

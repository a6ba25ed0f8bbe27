/*
 * Shows a full-size sheet that hosts a calendar child fragment for editing the search query's
 * dates and flexibility. The sheet can end in three ways: a date selection, the calendar's own
 * dismissal, or a cancel. Each one goes through applyDates, which writes the values into
 * searchQuery, records an apply analytics event, posts the query as a fragment result and to the
 * onApplied callback, then dismisses. Callers should use newInstance, so that the query arrives
 * through arguments, which onCreate reads before onCreateView uses searchQuery.
 */
package com.brarivia.brarivia.ui.search.datepicker

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics3.Analytics
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery
import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionPayload
import tracking.SelectionEvent
import ui.dialog.FullSizeSheetDialog
import ui.dialog.SheetListener
import java.util.Date

class DatePickerBottomSheet(
    private val onApplied: (SearchQuery) -> Unit = {},
) : FullSizeSheetDialog() {
    private lateinit var searchQuery: SearchQuery

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val query = arguments?.getParcelable<SearchQuery>(PARAM_SEARCH_QUERY)

        // Without a search query in the arguments there is nothing to edit, so the sheet closes.
        if (query != null) {
            searchQuery = SearchQuery(query)
        } else {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_date_picker_v2, container, false)
        val calendarFragment =
            DatePickerFragment.newInstance(
                searchQuery.fromDate,
                searchQuery.toDate,
                searchQuery.flexibility,
            )
        // If the calendar is dismissed without a choice, the current values are applied unchanged,
        // so the caller still gets a result and this sheet closes as well.
        calendarFragment.dismissListener =
            object : SheetListener {
                override fun onStateChanged(state: Boolean) = Unit

                override fun onDismiss() {
                    applyDates(
                        searchQuery.fromDate,
                        searchQuery.toDate,
                        searchQuery.flexibility,
                    )
                }
            }
        // A selection from the calendar replaces the query's dates and flexibility with the chosen
        // ones.
        calendarFragment.dateSelectionListener =
            object : DatePickerFragment.DateSelectionListener {
                override fun onDatesSelected(
                    fromDate: Date?,
                    toDate: Date?,
                    flexibility: com.brarivia.brarivia.data.domain.search.Flexibility,
                ) {
                    applyDates(fromDate, toDate, flexibility)
                }
            }
        // The calendar is added through this sheet's child manager, into the container from the
        // inflated layout.
        childFragmentManager
            .beginTransaction()
            .add(
                R.id.calendarFragmentContainer,
                calendarFragment,
            ).commit()
        return view
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling, by back press or outside tap, applies the current values unchanged, so the
        // caller still receives a result.
        applyDates(searchQuery.fromDate, searchQuery.toDate, searchQuery.flexibility)
    }

    private fun applyDates(
        fromDate: Date?,
        toDate: Date?,
        flexibility: com.brarivia.brarivia.data.domain.search.Flexibility,
    ) {
        searchQuery.fromDate = fromDate
        searchQuery.toDate = toDate
        searchQuery.flexibility = flexibility
        // Dates count as selected only when both ends are set; for example, a from date with a
        // null to date is tracked without flexibility.
        trackApply(
            datesSelected = fromDate != null && toDate != null,
            flexibility = flexibility,
        )
        val bundle = Bundle()
        bundle.putParcelable(PARAM_SEARCH_QUERY, searchQuery)
        // Listeners registered on the parent manager under REQUEST_SEARCH_DATES receive the query,
        // and parseSearchQuery reads it back out of the result bundle.
        parentFragmentManager.setFragmentResult(REQUEST_SEARCH_DATES, bundle)
        onApplied(searchQuery)
        dismiss()
    }

    private fun trackApply(
        datesSelected: Boolean,
        flexibility: com.brarivia.brarivia.data.domain.search.Flexibility,
    ) {
        // Flexibility is reported only with a complete date range; otherwise both trackers receive
        // null.
        val flexibilityValue = if (datesSelected) flexibility.trackingValue() else null
        Analytics.generic(
            SelectionPayload(ScreenSource.DatePicker, ActionType.Apply),
            SelectionEvent(MarkerType.Regular, flexibilityValue),
        )
        AnalyticsTracker.trackLoginEvent(
            ScreenSource.DatePicker.name,
            ActionType.Apply.name,
            MarkerType.Regular.name,
            flexibilityValue,
        )
    }

    companion object {
        val TAG: String = DatePickerBottomSheet::class.java.simpleName
        private const val REQUEST_SEARCH_DATES = "REQUEST_SEARCH_DATES"
        private const val PARAM_SEARCH_QUERY = "search_query"

        fun getTag(): String = TAG

        /**
         * Falls back to a default SearchQuery() when the bundle lacks the key.
         */
        fun parseSearchQuery(intent: Bundle): SearchQuery =
            intent.getParcelable(PARAM_SEARCH_QUERY) ?: SearchQuery()

        fun newInstance(
            searchQuery: SearchQuery,
            onApplied: (SearchQuery) -> Unit = {},
        ): DatePickerBottomSheet {
            // The onApplied lambda is held only in the constructor, while the query travels
            // through the arguments Bundle.
            val dateFlowFragment = DatePickerBottomSheet(onApplied)
            val args = Bundle()
            args.putParcelable(PARAM_SEARCH_QUERY, searchQuery)
            dateFlowFragment.setArguments(args)
            return dateFlowFragment
        }
    }
}

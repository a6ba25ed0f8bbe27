/*
 * Drives a scrolling list of calendar months and keeps one check-in/checkout range that every
 * month view shares. Each list position is a month offset from the current month. A tap on a day
 * in any month goes through selectDate, which updates the range, rebinds all months and reports
 * the range to the selection listener. bind applies a range from DatePickerState and scrolls to
 * its start month. initialize must run first; until then the view, the adapter and the listeners
 * are null, so updates only store the dates.
 */
package app.datepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarivia.brarivia.R
import com.brarivia.brarivia.widget.CalendarMonthView
import datepicker.DatePickerState
import datepicker.DateSelectionListener
import ui.dialog.SheetListener
import java.util.Calendar
import java.util.Date

class CalendarController {

    private var calendarView: RecyclerView? = null
    private var monthAdapter: MonthAdapter? = null
    /**
     * The range read by onBindViewHolder for every month. selectDate writes it on taps, and bind
     * writes it from state.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var selectionListener: DateSelectionListener? = null
    private var scrollListener: SheetListener? = null

    private inner class MonthAdapter : RecyclerView.Adapter<MonthViewHolder>() {
        override fun onBindViewHolder(vh: MonthViewHolder, position: Int) {
            vh.bindMonth(position, startDate, endDate)
        }

        override fun getItemCount(): Int {
            // Makes the list practically endless forward from the current month, with no item
            // before it.
            return Int.MAX_VALUE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.month,
                parent,
                false,
            )
            return MonthViewHolder(binding.root)
        }
    }

    private inner class MonthViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {

        private var month = 0
        private var year = 0
        private val monthView: CalendarMonthView = rootView.findViewById(R.id.calendarMonthView)
        private val dayMessageView: TextView =
            rootView.findViewById(R.id.dayMessageTextView)

        init {
            monthView.setOnDaySelectedListener { view, date -> onDaySelected(view, date) }
        }

        private fun onDaySelected(view: View, date: Date) {
            selectDate(date)
        }

        /**
         * New date for the dates range has been selected.
         */
        private fun selectDate(date: Date) {
            // Worked case: with the start on the 10th and no end, tapping the 15th closes the
            // range (end = 15th). Tapping the 10th again or the 5th starts a new range from that
            // day. With no start set, any tap sets the start.
            val currentStartDate = startDate
            val currentEndDate = endDate
            // a start date is chosen unless a later date closes an open range
            val dateSelected = !(
                currentStartDate != null && currentEndDate == null &&
                    !date.before(currentStartDate) && date != currentStartDate
                )
            // A tap on a complete range clears both ends, whichever day was tapped; the next tap
            // then starts a new range.
            if (currentStartDate != null && currentEndDate != null) {
                startDate = null
                endDate = null
            } else if (dateSelected) {
                startDate = date
                endDate = null
                // right now we are just selecting start date
                hideDayMessages()
                notifyRangeSelected()
            } else {
                endDate = date
                hideDayMessages()
            }
            // All months are rebound, because the range can span months other than the tapped one.
            monthAdapter?.notifyDataSetChanged()
            notifyRangeSelected()
        }

        fun hideDayMessage() {
            dayMessageView.visibility = View.GONE
        }

        /**
         * offset is the adapter position. Adding it to the current month rolls over years, so
         * offset 13 from month 11 gives month 0 two years on.
         */
        fun bindMonth(offset: Int, startDate: Date?, endDate: Date?) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, offset)
            month = calendar.get(Calendar.MONTH)
            year = calendar.get(Calendar.YEAR)
            monthView.setMonthYear(month, year)
            monthView.setSelectedRange(startDate, endDate)
        }
    }

    private fun hideDayMessages() {
        val recyclerView = calendarView ?: return
        // Only views currently attached to the list are visited. Each is cast to MonthViewHolder,
        // which holds because MonthAdapter creates every child.
        for (i in 0..<recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val monthViewHolder = recyclerView.getChildViewHolder(child) as MonthViewHolder
            monthViewHolder.hideDayMessage()
        }
    }

    private fun isFirstMonthVisible(recyclerView: RecyclerView): Boolean {
        // True only with a LinearLayoutManager whose first visible position is 0, meaning the
        // current month is at the leading edge.
        return recyclerView.layoutManager != null &&
            (recyclerView.layoutManager as LinearLayoutManager?)
                ?.findFirstVisibleItemPosition() == 0
    }

    private fun notifyRangeSelected() {
        selectionListener?.onDatesSelected(startDate, endDate)
    }

    private fun scrollToStartMonth() {
        val recyclerView = calendarView
        val startDate = startDate
        if (recyclerView != null && startDate != null) {
            val now = Date()
            val nowCalendar = Calendar.getInstance()
            nowCalendar.time = now
            val nowYear = nowCalendar.get(Calendar.YEAR)
            val nowMonth = nowCalendar.get(Calendar.MONTH)
            nowCalendar.time = startDate
            val startDateYear = nowCalendar.get(Calendar.YEAR)
            val startDateMonth = nowCalendar.get(Calendar.MONTH)
            // The position is the whole-month distance from the current month, with days ignored.
            // For example, with now in month 11 and the start in month 1 of the next year: 12 * 1
            // + (1 - 11) = 2.
            val dateDiff =
                startDateYear - nowYear
            val monthDiff = startDateMonth - nowMonth
            val monthOffset = 12 * dateDiff + monthDiff
            recyclerView.scrollToPosition(monthOffset)
        }
    }

    private fun updateStartDate(startDate: Date?) {
        this.startDate = startDate
        monthAdapter?.notifyDataSetChanged()
        if (startDate != null) scrollToStartMonth()
        hideDayMessages()
    }

    private fun updateEndDate(endDate: Date?) {
        this.endDate = endDate
        monthAdapter?.notifyDataSetChanged()
        hideDayMessages()
    }

    fun bind(state: DatePickerState) {
        // The start is applied first, so the scroll to the start month runs before the end date is
        // set. Both steps rebind all months.
        updateStartDate(state.checkInDate)
        updateEndDate(state.checkoutDate)
    }

    fun initialize(
        sheetView: View,
        selectionListener: DateSelectionListener?,
        scrollListener: SheetListener?,
    ) {
        this.scrollListener = scrollListener
        calendarView = sheetView.findViewById(R.id.calendarRecyclerView)

        monthAdapter = MonthAdapter()
        // A resource boolean picks the scroll direction, so it can vary by resource qualifier.
        val vertical = sheetView.context.resources.getBoolean(R.bool.vertical_calendar)
        val layoutManager =
            LinearLayoutManager(
                sheetView.context,
                if (vertical) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL,
                false,
            )
        calendarView?.layoutManager = layoutManager
        calendarView?.adapter = monthAdapter
        calendarView?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    // Only a user drag reaches the dragging state, so programmatic scrolls such as
                    // scrollToStartMonth leave day messages as they are.
                    if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                        hideDayMessages()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Reports true while the current month is first visible and false otherwise.
                    // It does this on every scroll callback, not only when the answer changes.
                    if (isFirstMonthVisible(recyclerView)) {
                        this@CalendarController.scrollListener?.onStateChanged(true)
                    } else if (this@CalendarController.scrollListener != null) {
                        this@CalendarController.scrollListener?.onStateChanged(false)
                    }
                }
            },
        )

        // Until this is set, notifyRangeSelected reaches no listener.
        this.selectionListener = selectionListener
    }
}

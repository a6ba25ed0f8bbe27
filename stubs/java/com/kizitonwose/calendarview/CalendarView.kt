// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.CalendarView), not served here, with only the members the app calls.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * A RecyclerView with one item per month between the months given to [setup]. Each month item is
 * the header (inflated from the header layout and bound by [monthHeaderBinder]) above 6 rows of 7
 * day cells (each inflated from the day layout and bound by [dayBinder]); the rows start on the
 * first day of the week given to [setup], and cells before and after the month show the
 * neighbouring months' days with [DayOwner.PREVIOUS_MONTH] / [DayOwner.NEXT_MONTH].
 *
 * The layout XML names the cell layouts by attribute (declared by the app's res/values/attrs.xml):
 * `cv_dayViewResource` (a layout reference, required), `cv_monthHeaderResource` (a layout
 * reference, optional), `cv_orientation` ("horizontal" = 0, the default, or "vertical" = 1) and
 * `cv_scrollMode` ("continuous" = 0 or "paged" = 1, the default).
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            rebuild()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            rebuild()
        }

    private var dayViewResource = 0
    private var monthHeaderResource = 0
    private var months: List<YearMonth> = emptyList()
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private val monthLayoutManager: LinearLayoutManager

    init {
        var vertical = false
        var paged = true
        // Attributes are read straight off the tag by name, so values set through a style or
        // defStyleAttr are never seen here; the real CalendarView reads them as styled attributes,
        // which also resolves styles.
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(i)) {
                    "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                    "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
                    "cv_orientation" -> attrs.getAttributeValue(i).let { vertical = it == "vertical" || it == "1" }
                    "cv_scrollMode" -> attrs.getAttributeValue(i).let { paged = !(it == "continuous" || it == "0") }
                }
            }
        }
        monthLayoutManager = LinearLayoutManager(context, if (vertical) VERTICAL else HORIZONTAL, false)
        layoutManager = monthLayoutManager
        if (paged) {
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek
        val count = ChronoUnit.MONTHS.between(startMonth, endMonth).toInt() + 1
        months = List(maxOf(count, 0)) { startMonth.plusMonths(it.toLong()) }
        adapter = MonthAdapter()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOf(month)
        if (position >= 0) {
            monthLayoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val position = months.indexOf(month)
        if (position >= 0) {
            smoothScrollToPosition(position)
        }
    }

    /** The first wholly visible month, else the first partly visible one; null before layout. */
    fun findFirstVisibleMonth(): CalendarMonth? {
        var position = monthLayoutManager.findFirstCompletelyVisibleItemPosition()
        if (position == NO_POSITION) {
            position = monthLayoutManager.findFirstVisibleItemPosition()
        }
        return months.getOrNull(position)?.let(::CalendarMonth)
    }

    /** Rebinds every month, so each day cell is bound again through [dayBinder]. */
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    /** Containers are made by the binders, so a binder set after [setup] needs new month views. */
    private fun rebuild() {
        if (adapter == null) return
        val position = monthLayoutManager.findFirstVisibleItemPosition()
        adapter = MonthAdapter()
        if (position != NO_POSITION) {
            monthLayoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    private class MonthHolder(
        root: View,
        val header: ViewContainer?,
        val days: List<ViewContainer?>,
    ) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<MonthHolder>() {

        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            // Here a missing day layout fails only when the first month view is made; the real
            // CalendarView checks for it in its constructor.
            check(dayViewResource != 0) { "CalendarView needs cv_dayViewResource in its layout XML" }
            val inflater = LayoutInflater.from(parent.context)
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            var header: ViewContainer? = null
            val headerBinder = monthHeaderBinder
            if (monthHeaderResource != 0) {
                val headerView = inflater.inflate(monthHeaderResource, root, false)
                root.addView(headerView)
                header = headerBinder?.create(headerView)
            }
            val days = ArrayList<ViewContainer?>(DAYS_PER_MONTH_GRID)
            repeat(WEEKS_PER_MONTH_GRID) {
                val row = LinearLayout(parent.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
                repeat(DAYS_PER_WEEK) {
                    val dayView = inflater.inflate(dayViewResource, row, false)
                    (dayView.layoutParams as LinearLayout.LayoutParams).apply {
                        width = 0
                        weight = 1f
                    }
                    row.addView(dayView)
                    days.add(dayBinder?.create(dayView))
                }
                root.addView(row)
            }
            return MonthHolder(root, header, days)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val header = holder.header
            if (header != null) {
                (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(header, CalendarMonth(month))
            }
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            val firstOfMonth = month.atDay(1)
            val leadingDays = (firstOfMonth.dayOfWeek.value - firstDayOfWeek.value + DAYS_PER_WEEK) % DAYS_PER_WEEK
            val gridStart = firstOfMonth.minusDays(leadingDays.toLong())
            holder.days.forEachIndexed { index, container ->
                if (container == null) return@forEachIndexed
                val date = gridStart.plusDays(index.toLong())
                val dateMonth = YearMonth.from(date)
                val owner = when {
                    dateMonth.isBefore(month) -> DayOwner.PREVIOUS_MONTH
                    dateMonth.isAfter(month) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                binder.bind(container, CalendarDay(date, owner))
            }
        }
    }

    private companion object {
        const val DAYS_PER_WEEK = 7
        const val WEEKS_PER_MONTH_GRID = 6
        const val DAYS_PER_MONTH_GRID = DAYS_PER_WEEK * WEEKS_PER_MONTH_GRID
    }
}

/*
 * Sets up a scrolling month calendar and keeps it in step with CalendarViewModel. Day cells are
 * styled from the view model's availability and selection answers, and a tap on a cell goes back
 * to the view model's onDateClicked. Month headers show the month and year in the given locale,
 * and the arrow buttons step one month from the first visible month. refresh makes the view rebind
 * its cells, and showSelection scrolls a selected range into view.
 */
package com.brarivia.brarivia.ui.calendar

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.yearMonth
import app.databinding.OfferCalendarBinding
import app.extensions.exhaustive
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale

internal class CalendarController(
    private val binding: OfferCalendarBinding,
    private val calendarViewModel: CalendarViewModel,
    private val locale: Locale,
) {

    init {
        setupCalendar()
        binding.prevMonthButton.setOnClickListener(::onPreviousMonthClick)
        binding.nextMonthButton.setOnClickListener(::onNextMonthClick)
    }

    private val dateFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", locale)

    private fun onPreviousMonthClick(v: View) {
        // Nothing happens when no month is visible; otherwise the calendar scrolls one month back
        // from the first visible month.
        binding.calendarView.findFirstVisibleMonth()?.yearMonth
            ?.let { binding.calendarView.smoothScrollToMonth(it.plusMonths(-1)) }
    }

    private fun onNextMonthClick(v: View) {
        binding.calendarView.findFirstVisibleMonth()?.yearMonth
            ?.let { binding.calendarView.smoothScrollToMonth(it.plusMonths(1)) }
    }

    private fun setupCalendar() {
        binding.calendarView.dayBinder = object : DayBinder<CalendarDayViewHolder> {
            // Each new cell holder gets a callback that hands the tapped date to the view model.
            override fun create(view: View) = CalendarDayViewHolder(view) { date ->
                calendarViewModel.onDateClicked(date)
            }

            override fun bind(container: CalendarDayViewHolder, day: CalendarDay) {
                container.setDayModel(day)
                // reset runs on every bind before any styling. Days owned by neighbouring months
                // stop here, so they get no day number and no availability or selection style.
                container.reset()
                if (day.owner != DayOwner.THIS_MONTH) {
                    return
                }
                container.bindDayNumber()
                // Availability styling is applied first and selection styling after it. Reading
                // the when's result through exhaustive makes it an expression, so the compiler
                // rejects a missing enum case.
                when (calendarViewModel.getDateState(day.date)) {
                    DayAvailability.NOT_AVAILABLE -> container.showDisabled()
                    DayAvailability.AVAILABLE -> container.showDefault()
                    DayAvailability.AVAILABLE_FOR_ACTION -> container.showSelectable()
                    DayAvailability.NOT_AVAILABLE_DATE_IN_PAST -> container.showInactive()
                    DayAvailability.NOT_AVAILABLE_ALREADY_BOOKED -> container.showError()
                }.exhaustive
                when (calendarViewModel.getSelectionState(day.date)) {
                    DaySelectionState.ONLY_SELECTED_DATE -> container.showOnlySelectedDate()
                    DaySelectionState.SELECTED -> container.showSelected()
                    DaySelectionState.SELECTION_START -> container.showSelectionStart()
                    DaySelectionState.SELECTION_END -> container.showSelectionEnd()
                    // An unselected day keeps only its availability style.
                    DaySelectionState.NOT_SELECTED -> null
                }.exhaustive
            }
        }
        binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<WeekHeaderViewHolder> {
            override fun create(view: View) = WeekHeaderViewHolder(view, locale)

            override fun bind(container: WeekHeaderViewHolder, month: CalendarMonth) {
                val monthTitle = month.yearMonth.format(dateFormatter)
                container.setHeaderText(monthTitle)
            }
        }
        // The range runs from one month before the current month to 36 months after it, 38 months
        // in all, and opens on the current month. Weeks start on the day that WeekFields gives for
        // the locale.
        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth.minusMonths(1)
        val lastMonth = currentMonth.plusMonths(36)
        val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
        binding.calendarView.setup(firstMonth, lastMonth, firstDayOfWeek)
        binding.calendarView.scrollToMonth(currentMonth)
    }

    fun refresh() {
        binding.calendarView.notifyCalendarChanged()
    }

    /**
     * Scrolls only when both dates are set and the first visible month is missing or lies outside
     * the check-in to check-out months. For example, with check-in in month 5 and check-out in
     * month 7, a first visible month of 3 or 8 jumps to month 5, while 6 leaves the view where it
     * is.
     */
    fun showSelection(selectedDate: SelectedDates) {
        val visibleItem = binding.calendarView.findFirstVisibleMonth()?.yearMonth
        val checkInMonth = selectedDate.checkIn?.yearMonth
        val checkOutMonth = selectedDate.checkOut?.yearMonth
        if (checkInMonth != null && checkOutMonth != null) {
            if (visibleItem == null || checkInMonth.isAfter(visibleItem) || checkOutMonth.isBefore(visibleItem)) {
                binding.calendarView.scrollToMonth(checkInMonth)
            }
        }
    }
}

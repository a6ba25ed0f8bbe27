// Stand-in for kizitonwose CalendarView 1.x model classes (com.kizitonwose.calendarview.model), not served here, with only the members the app calls.
package com.kizitonwose.calendarview.model

import java.time.LocalDate
import java.time.YearMonth

/** Which month a day cell belongs to: the grid shows the neighbours' days before and after this month's. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** One cell of a month grid. */
class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    override fun equals(other: Any?) = other is CalendarDay && other.date == date && other.owner == owner
    override fun hashCode() = 31 * date.hashCode() + owner.hashCode()
    override fun toString() = "CalendarDay(date=$date, owner=$owner)"
}

/** One month page of the calendar. */
class CalendarMonth(val yearMonth: YearMonth) {
    override fun equals(other: Any?) = other is CalendarMonth && other.yearMonth == yearMonth
    override fun hashCode() = yearMonth.hashCode()
    override fun toString() = "CalendarMonth(yearMonth=$yearMonth)"
}

/*
 * Date arithmetic on a Calendar supplied by the caller; both helpers leave that calendar moved to
 * the date they return.
 */
package app.extensions

import java.util.Calendar
import java.util.Date

/**
 * The date the given number of days after [date] (before it for a negative count), counted in
 * [calendar]'s time zone so a day keeps its wall-clock time across daylight-saving changes.
 */
fun addDays(calendar: Calendar, date: Date, days: Int): Date {
    calendar.time = date
    // DAY_OF_YEAR rolls over month and year ends, e.g. 30 December plus 3 days gives 2 January.
    calendar.add(Calendar.DAY_OF_YEAR, days)
    return calendar.time
}

/** This moment's calendar day in the device time zone; see [DateHelper.toLocalDate]. */
fun Date.toLocalDate(): java.time.LocalDate = DateHelper.toLocalDate(this)

/** Midnight at the start of [calendar]'s day, in its time zone; [calendar] is moved there. */
fun startOfDay(calendar: Calendar): Date {
    // Starts from whatever day the calendar already holds, e.g. 14:35:12.250 becomes 00:00:00.000
    // of that same day.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

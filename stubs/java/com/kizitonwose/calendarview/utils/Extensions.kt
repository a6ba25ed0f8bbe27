// Stand-in for kizitonwose CalendarView 1.x utils (com.kizitonwose.calendarview.utils), not served here, with only the members the app calls.
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

/** The month this date lies in. */
val LocalDate.yearMonth: YearMonth
    get() = YearMonth.from(this)

// Stand-in for kizitonwose CalendarView 1.x binder types (com.kizitonwose.calendarview.ui), not served here, with only the members the app calls or overrides.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth

/** Holds one inflated cell (a day or a month header); subclasses find their views in [view]. */
open class ViewContainer(val view: View)

/** Creates a container once per day cell view, then binds it to each day the cell shows. */
interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}

/** Creates a container once per month header view, then binds it to each month the header shows. */
interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}

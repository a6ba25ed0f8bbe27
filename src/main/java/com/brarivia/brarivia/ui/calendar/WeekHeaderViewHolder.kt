/*
 * Fills a calendar's week header. It sets seven weekday labels to short names in the given locale,
 * ordered from that locale's first day of the week. The labels are bound once in init, so a
 * different locale needs a new holder. setHeaderText finds its view again on every call.
 */
package com.brarivia.brarivia.ui.calendar

import android.view.View
import android.widget.TextView
import com.brarivia.brarivia.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import com.kizitonwose.calendarview.ui.ViewContainer

internal class WeekHeaderViewHolder(view: View, private val locale: Locale) :
    ViewContainer(view) {

    private val weekdayLabel1: TextView = view.findViewById(R.id.legendText1)
    private val weekdayLabel2: TextView = view.findViewById(R.id.legendText2)
    private val weekdayLabel3: TextView = view.findViewById(R.id.legendText3)
    private val weekdayLabel4: TextView = view.findViewById(R.id.legendText4)
    private val weekdayLabel5: TextView = view.findViewById(R.id.legendText5)
    private val weekdayLabel6: TextView = view.findViewById(R.id.legendText6)
    private val weekdayLabel7: TextView = view.findViewById(R.id.legendText7)

    init {
        bindWeekDays()
    }

    /**
     * The array is rotated to start at the locale's first day. For a Sunday-first locale the
     * ordinal is 6, so leftShift is [SUNDAY] and rightShift is MONDAY through SATURDAY, giving
     * SUNDAY, MONDAY … SATURDAY. Monday-first locales get DayOfWeek.values() unchanged.
     */
    private fun getWeekDays(): Array<DayOfWeek> {
        val weekFields = WeekFields.of(locale)
        val dayOfWeeks = DayOfWeek.values()

        return if (weekFields.firstDayOfWeek != DayOfWeek.MONDAY) {
            val leftShift = dayOfWeeks.sliceArray(weekFields.firstDayOfWeek.ordinal..dayOfWeeks.lastIndex)
            val rightShift = dayOfWeeks.sliceArray(0 until weekFields.firstDayOfWeek.ordinal)

            leftShift + rightShift
        } else {
            dayOfWeeks
        }
    }

    private fun bindWeekDays() {
        val weekDays: Array<DayOfWeek> = getWeekDays()
        // Index 0 to 6 map to the seven labels in order; TextStyle.SHORT gives abbreviated names
        // such as Mon in English.
        weekdayLabel1.text = weekDays[0].getDisplayName(TextStyle.SHORT, locale)
        weekdayLabel2.text = weekDays[1].getDisplayName(TextStyle.SHORT, locale)
        weekdayLabel3.text = weekDays[2].getDisplayName(TextStyle.SHORT, locale)
        weekdayLabel4.text = weekDays[3].getDisplayName(TextStyle.SHORT, locale)
        weekdayLabel5.text = weekDays[4].getDisplayName(TextStyle.SHORT, locale)
        weekdayLabel6.text = weekDays[5].getDisplayName(TextStyle.SHORT, locale)
        weekdayLabel7.text = weekDays[6].getDisplayName(TextStyle.SHORT, locale)
    }

    fun setHeaderText(text: String) {
        view.findViewById<TextView>(R.id.exFourHeaderText).text = text
    }
}

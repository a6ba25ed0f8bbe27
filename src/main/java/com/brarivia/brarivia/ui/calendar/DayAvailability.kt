/*
 * Availability states for a calendar day; CalendarController maps each one to a distinct cell
 * style.
 */
package com.brarivia.brarivia.ui.calendar

internal enum class DayAvailability {
    NOT_AVAILABLE_DATE_IN_PAST,
    NOT_AVAILABLE_ALREADY_BOOKED,
    NOT_AVAILABLE,
    AVAILABLE,
    AVAILABLE_FOR_ACTION,
}

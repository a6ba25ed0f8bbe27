/*
 * Holds a calendar's available days and, for each check-in date, its list of checkout dates.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class AvailabilityCalendarLos(val availableDays: List<LocalDate>?,
                                   val checkinToCheckoutDates: Map<LocalDate, List<LocalDate>>?)

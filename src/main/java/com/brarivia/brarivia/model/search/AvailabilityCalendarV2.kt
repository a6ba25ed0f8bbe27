/*
 * Describes a calendar by day: available, check-in and checkout dates, plus per-date first and
 * last possible checkout and minimum stay in days.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class AvailabilityCalendarV2(val availabilities: List<LocalDate>?,
                                  val checkinDates: List<LocalDate>?,
                                  val checkoutDates: List<LocalDate>?,
                                  val firstPossibleCheckout: Map<LocalDate, LocalDate>?,
                                  val lastPossibleCheckout: Map<LocalDate, LocalDate>?,
                                  val minStayDays: Map<LocalDate, Int>?)

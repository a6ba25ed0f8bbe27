/*
 * Moshi-parsed calendar that lists available, check-in and check-out dates and maps each date to a
 * first or last checkout date or a minimum stay; any field may be null.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class AvailabilityCalendar(
    val availabilities: List<Date>?,
    val checkinDates: List<Date>?,
    val checkoutDates: List<Date>?,
    val firstPossibleCheckout: Map<Date, Date>?,
    val lastPossibleCheckout: Map<Date, Date>?,
    val minStayDays: Map<Date, Int>?
)

package com.brarivia.brarivia.data.domain.booking

/**
 * Each list holds one age per guest of that category; an age may be unknown (null).
 */
data class BookingGuestDetails(
    val adults: List<Int?>?,
    val babies: List<Int?>?,
    val children: List<Int?>?,
)

package com.brarivia.brarivia.data.domain.booking

/**
 * Each list holds one Int per guest of that category.
 */
data class BookingGuestDetails(
    val adults: List<Int>?,
    val babies: List<Int>?,
    val children: List<Int>?,
)

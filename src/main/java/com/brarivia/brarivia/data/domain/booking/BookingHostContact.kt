/*
 * Booking host's name, phone and email; any of them may be null.
 */
package com.brarivia.brarivia.data.domain.booking

data class BookingHostContact(
    val name: String?,
    val phone: String?,
    val email: String?
)

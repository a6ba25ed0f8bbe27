/*
 * Carries an offer id with optional check-in and check-out dates, guest counts and a children-ages
 * string.
 */
package app.booking.abandoned

import java.util.Date

data class AbandonedBookingParsingResult(
    val offerId: String,
    val checkin: Date?,
    val checkout: Date?,
    val adults: Int?,
    val children: Int?,
    val childrenAges: String?,
)

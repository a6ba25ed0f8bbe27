/*
 * Outcome of a price lookup. Failure holds the HTTP status and an optional parsed error, and each
 * success pairs the mapped price with the raw booking details or availability reply.
 */
package app.pricing

import app.presentation.PriceAndAvailability
import app.presentation.PriceAndAvailabilityError
import com.brarivia.brarivia.model.Availability
import com.brarivia.brarivia.model.BookingDetails

sealed class PriceResult {
    data class Failure(val httpCode: Int, val error: PriceAndAvailabilityError?) : PriceResult()

    data class SuccessEb(
        val priceAndAvailability: PriceAndAvailability,
        val bookingDetails: BookingDetails
    ) : PriceResult()

    data class SuccessNonEb(
        val priceAndAvailability: PriceAndAvailability,
        val availability: Availability
    ) : PriceResult()
}

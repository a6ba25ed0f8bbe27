/*
 * Holds one booking's review data: booking and offer ids, offer location and thumbnail, a pair of
 * dates, a review id and its interaction.
 */
package booking.presentation

import com.brarivia.brarivia.data.local.model.ReviewInteraction
import java.util.Date

data class BookingReviewPresentationItem(
    val bookingId: Int,
    val offerId: Int,
    val offerLocation: String,
    val offerThumbnail: String,
    val travelInfo: Pair<Date, Date>,
    val reviewId: String,
    val reviewInteraction: ReviewInteraction
)

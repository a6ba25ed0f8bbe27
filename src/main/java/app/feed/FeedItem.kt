/*
 * Defines the closed set of feed entry kinds, a booking with travel dates and a review tied to a
 * booking, so callers can match on them exhaustively.
 */
package app.feed

import app.booking.list.BookingPeriod
import java.util.Date

sealed interface FeedItem {
    data class UpcomingBookingItem(
        val bookingId: Int,
        val title: String,
        val imgUrl: String,
        val travelDates: Pair<Date, Date>
    ): FeedItem {
        /**
         * Recomputed from the date pair on every access and not a constructor property, so it
         * takes no part in equals, hashCode or copy.
         */
        val dateRange get() = BookingPeriod.fromDates(travelDates.first, travelDates.second)
    }

    data class ReviewItem(
        val reviewId: String,
        val bookingId: Int,
        val location: String,
        val imgUrl: String
    ): FeedItem


}

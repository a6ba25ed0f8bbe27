/*
 * Sorts bookings in ascending order of bookingDetails.checkin into a new list and leaves the input
 * unchanged. The sort is stable, so bookings with the same check-in keep their order.
 */
package app.booking2

import com.brarivia.brarivia.data.local.model.BookingEntity

internal object CheckinSortFunction : Function1<List<BookingEntity>, List<BookingEntity>> {

    class CheckinComparator : Comparator<BookingEntity> {
        override fun compare(o: BookingEntity, t: BookingEntity): Int =
            compareValues(o.bookingDetails.checkin, t.bookingDetails.checkin)
    }

    override fun invoke(p: List<BookingEntity>): List<BookingEntity> =
        p.sortedWith(CheckinComparator())
}

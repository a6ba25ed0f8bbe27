/*
 * Models each row of a booking list as one closed set of cases: a divider row, or an upcoming,
 * past or cancelled booking row, where only upcoming rows carry a period.
 */
package app.booking.list

import com.brarivia.brarivia.data.local.model.BookingEntity

sealed class BookingListItem {
    data class SectionDivider(val dividerType: DividerType) : BookingListItem()
    data class Upcoming(val booking: BookingEntity, val period: BookingPeriod) : BookingListItem()
    data class Past(val booking: BookingEntity) : BookingListItem()
    data class Cancelled(val booking: BookingEntity) : BookingListItem()
}

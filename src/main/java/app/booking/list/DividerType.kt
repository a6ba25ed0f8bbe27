/*
 * Names the two divider kinds the booking list uses: one for past bookings and one for cancelled
 * bookings.
 */
package app.booking.list

enum class DividerType {
    PastBookingDivider,
    CancelledBookingDivider
}

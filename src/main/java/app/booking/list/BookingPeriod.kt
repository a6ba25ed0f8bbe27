/*
 * Classifies a booking's check-in and check-out dates against the current local date, giving one
 * of the BookingPeriod cases. Upcoming carries the months and days left until check-in.
 */
package app.booking.list

import app.extensions.toLocalDate
import java.time.LocalDate
import java.time.Period
import java.util.Date

sealed class BookingPeriod {
    object Unspecified : BookingPeriod()
    object Today : BookingPeriod()
    object Tomorrow : BookingPeriod()
    object Ongoing : BookingPeriod()
    object Ended : BookingPeriod()
    /**
     * Value equality over months and days, so two Upcoming periods with the same counts compare
     * equal.
     */
    class Upcoming(val months: Int, val days: Int) : BookingPeriod() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Upcoming) return false

            if (months != other.months) return false
            return days == other.days
        }

        override fun hashCode(): Int {
            var result = months.hashCode()
            result = 31 * result + days.hashCode()
            return result
        }

        override fun toString(): String = "In(months=$months, days=$days)"
    }

    companion object {
        fun fromDates(checkinDate: Date, checkoutDate: Date): BookingPeriod {
            val today = LocalDate.now()
            val bookingStart = checkinDate.toLocalDate()
            val bookingEnd = checkoutDate.toLocalDate()

            val travelDays = Period.between(today, bookingStart)
            val duration = Period.between(today, bookingEnd)

            // The order of checks matters. A check-in today is Today even if check-out has passed,
            // and Ended also covers a check-out before today when check-in lies in the future. For
            // example, check-in 1 year, 2 months and 5 days ahead gives Upcoming(months = 14, days
            // = 5), while check-in 3 days ago with check-out in 2 days gives Ongoing.
            return when {
                travelDays.isZero -> Today
                travelDays.isNegative && !duration.isNegative -> Ongoing
                travelDays.days == 1 && travelDays.months == 0 && travelDays.years == 0 -> Tomorrow
                duration.isNegative -> Ended
                else -> Upcoming(
                    months = travelDays.months + (travelDays.years * 12),
                    days = travelDays.days
                )
            }
        }
    }
}

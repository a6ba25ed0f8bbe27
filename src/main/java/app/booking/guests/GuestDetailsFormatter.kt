/*
 * Builds a comma-joined guest summary from booking guest details, using plural resources for the
 * adult, child and baby counts. A group is left out when its list is null or empty. Children also
 * get their known ages appended in parentheses.
 */
package app.booking.guests

import android.content.Context
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.booking.BookingGuestDetails

object GuestDetailsFormatter {
    fun formatGuests(
        context: Context,
        guestDetails: BookingGuestDetails,
    ): String {
        val adultsString =
            guestDetails.adults?.takeIf { it.isNotEmpty() }?.let {
                context.resources.getQuantityString(R.plurals.adult_count, it.size, it.size)
            }
        val childrenString =
            guestDetails.children?.takeIf { it.isNotEmpty() }?.let {
                context.resources.getQuantityString(R.plurals.child_count, it.size, it.size)
                    .let { baseString ->
                        val ages =
                            it.filterNotNull()
                                .map { age -> context.resources.getString(R.string.years, age) }

                        // Null ages are dropped from the ages but still counted, so two children
                        // with one known age give the plural for 2 followed by one formatted age.
                        if (ages.isNotEmpty()) "$baseString (${ages.joinToString()})" else baseString
                    }
            }
        val babiesString =
            guestDetails.babies?.takeIf { it.isNotEmpty() }?.let { context.resources.getQuantityString(R.plurals.baby_count, it.size, it.size) }

        // joinToString separates the groups with ", ", and the result is an empty string when no
        // group is present.
        return listOfNotNull(adultsString, childrenString, babiesString).joinToString()
    }
}

/*
 * Maps a stored booking's guest details to per-group age lists for the domain model.
 */
package booking

import com.brarivia.brarivia.data.domain.booking.BookingGuestDetails
import com.brarivia.brarivia.data.local.model.BookingEntity

class GuestDetailsMapper {

    fun toGuestDetails(guestsEntity: BookingEntity.GuestDetailsEntity?): BookingGuestDetails {
        // A null entity or group gives null, not an empty list; for example, adults aged 34 and 36
        // map to [34, 36].
        val adultAges = guestsEntity?.adults?.map { it.age }
        val childrenAges = guestsEntity?.children?.map { it.age }
        val babiesAges = guestsEntity?.babies?.map { it.age }

        return BookingGuestDetails(
            adults = adultAges,
            children = childrenAges,
            babies = babiesAges
        )
    }
}

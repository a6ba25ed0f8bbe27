/*
 * Builds a domain TripUser from a network UserDto, copying uuid into id and the name, email and
 * picture URL unchanged.
 */
package app.trip.mapping

import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.network.model.UserDto

class TripUserDtoMapper() {

    fun fromDto(from: UserDto): TripUser {
        return TripUser(
            id = from.uuid,
            name = from.name,
            email = from.email,
            profilePictureUrl = from.profilePictureUrl
        )
    }

}

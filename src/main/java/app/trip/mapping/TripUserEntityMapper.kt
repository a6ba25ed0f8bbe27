/*
 * Converts between the stored TripUserEntity and the domain TripUser in both directions; the four
 * fields map one to one, so a round trip carries every field unchanged.
 */
package app.trip.mapping

import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.local.model.TripUserEntity

class TripUserEntityMapper() {

    fun fromEntity(entity: TripUserEntity): TripUser {
        return TripUser(
            id = entity.id,
            name = entity.name,
            email = entity.email,
            profilePictureUrl = entity.profilePictureUrl
        )
    }

    fun toEntity(from: TripUser): TripUserEntity {
        return TripUserEntity(
            id = from.id,
            name = from.name,
            email = from.email,
            profilePictureUrl = from.profilePictureUrl
        )
    }

}

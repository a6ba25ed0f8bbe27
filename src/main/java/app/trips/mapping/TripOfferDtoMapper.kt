/*
 * Turns a network TripOfferDto into a domain TripOffer: each liking UserDto becomes a TripUser,
 * and likedByMe is true when any of them has the given userId.
 */
package app.trips.mapping

import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.network.model.TripOfferDto
import com.brarivia.brarivia.data.network.model.UserDto

class TripOfferDtoMapper {

    fun toTripOffer(from: TripOfferDto, userId: String): TripOffer {
        val likes: List<TripUser> = toTripUsers(from.likes)
        val likedByCurrentUser = likes.any { user -> user.id == userId }

        return TripOffer(
            offer = from.offer,
            likes = toTripUsers(from.likes),
            likedByMe = likedByCurrentUser,
        )
    }

    /**
     * Only uuid and name come from the DTO; a null name becomes an empty string, and email and
     * profilePictureUrl are always null.
     */
    private fun toTripUsers(likes: List<UserDto>): List<TripUser> =
        likes.map { user ->
            TripUser(
                id = user.uuid,
                name = user.name ?: "",
                email = null,
                profilePictureUrl = null,
            )
        }
}

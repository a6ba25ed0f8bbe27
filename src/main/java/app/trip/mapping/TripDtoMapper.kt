/*
 * Builds a domain Trip from a network TripDto plus a member list passed in separately. Missing
 * guests defaults to 2 and missing isDefault to false.
 */
package app.trip.mapping

import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.network.model.TripDto

class TripDtoMapper() {

    fun fromDto(from: TripDto, members: List<TripUser>): Trip {
        return Trip(
            id = from.uuid,
            name = from.name,
            fromDate = from.fromDate,
            toDate = from.toDate,
            guests = from.guests ?: 2,
            imageUrl = from.imageUrl,
            shareId = from.shareId,
            numberOfApartments = from.numberOfApartments,
            isDefault = from.isDefault ?: false,
            members = members
        )
    }

}

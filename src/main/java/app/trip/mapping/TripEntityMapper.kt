/*
 * Converts between the local trip entities and the domain Trip. Both read methods take the member
 * list as a separate argument. Only fromSelectedEntity carries the selected flag across.
 */
package app.trip.mapping

import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.local.model.SelectedTripEntity
import com.brarivia.brarivia.data.local.model.TripEntity

class TripEntityMapper() {

    fun fromSelectedEntity(entity: SelectedTripEntity, members: List<TripUser>): Trip {
        return Trip(
            id = entity.id,
            name = entity.name,
            fromDate = entity.fromDate,
            toDate = entity.toDate,
            guests = entity.guests,
            imageUrl = entity.imageUrl,
            shareId = entity.shareId,
            numberOfApartments = entity.numberOfApartments,
            isDefault = entity.isDefault,
            members = members,
            selected = entity.selected
        )
    }

    /**
     * Leaves selected unset, so whatever default Trip declares applies.
     */
    fun fromEntity(entity: TripEntity, members: List<TripUser>): Trip {
        return Trip(
            id = entity.id,
            name = entity.name,
            fromDate = entity.fromDate,
            toDate = entity.toDate,
            guests = entity.guests,
            imageUrl = entity.imageUrl,
            shareId = entity.shareId,
            numberOfApartments = entity.numberOfApartments,
            isDefault = entity.isDefault,
            members = members
        )
    }

    /**
     * Writes neither members nor selected, so a Trip stored this way loses both, and the members
     * must be supplied again when it is read back.
     */
    fun toEntity(from: Trip): TripEntity {
        return TripEntity(
            id = from.id,
            name = from.name,
            fromDate = from.fromDate,
            toDate = from.toDate,
            guests = from.guests,
            imageUrl = from.imageUrl,
            shareId = from.shareId,
            isDefault = from.isDefault,
            numberOfApartments = from.numberOfApartments,
        )
    }

}

/*
 * Turns a network TripRegionDto into a TripRegion.
 */
package trip.mapping

import com.brarivia.brarivia.data.domain.trips.TripRegion
import com.brarivia.brarivia.data.network.model.TripRegionDto

class TripRegionDtoMapper {
    /**
     * A missing photo URI becomes an empty string and a missing apartment count becomes 0, so the
     * TripRegion never gets null for either field.
     */
    fun toTripRegion(from: TripRegionDto): TripRegion =
        TripRegion(
            from.id,
            from.name,
            from.keyPhotoUri.orEmpty(),
            from.availableApartmentCount ?: 0
        )
}

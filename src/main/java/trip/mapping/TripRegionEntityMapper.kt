/*
 * Converts between the stored TripRegionEntity and the TripRegion it represents, and back again.
 */
package trip.mapping

import com.brarivia.brarivia.data.domain.trips.TripRegion
import com.brarivia.brarivia.data.local.model.TripRegionEntity

class TripRegionEntityMapper {
    fun toTripRegion(entity: TripRegionEntity): TripRegion =
        TripRegion(
            entity.regionId,
            entity.name,
            entity.keyPhotoUri,
            entity.availableApartmentCount)

    /**
     * The trip is not part of TripRegion, so the caller supplies tripId. It fills two entity
     * fields with the same value.
     */
    fun toEntity(from: TripRegion, tripId: String): TripRegionEntity =
        TripRegionEntity(
            from.id,
            from.name,
            from.keyPhotoUri,
            from.availableApartmentCount,
            tripId,
            tripId
        )
}

/*
 * Copies a unit's fields from the DTO one to one; only the amenities are rebuilt.
 */
package app.offer.mapper

import com.brarivia.brarivia.data.domain.detail.MultiUnitOffer
import com.brarivia.brarivia.data.model.detail.MultiUnitOfferDto
import com.brarivia.brarivia.model.search.Amenity

/** Maps a unit of a multi-unit offer from the API shape to the domain shape. */
class MultiUnitOfferMapper {

    /**
     * A null amenities block stays null, and a null multiUnitAmenities list gives a
     * MultiUnitAmenities holding null. Each amenity keeps its id, format, value and group, in the
     * same order, while unit, count, location and details are always null.
     */
    fun map(from: MultiUnitOfferDto): MultiUnitOffer = MultiUnitOffer(
        id = from.id,
        internalLink = from.internalLink,
        photos = from.photos,
        price = from.price,
        usps = from.usps,
        amenities = from.amenities?.let { dto ->
            MultiUnitOffer.MultiUnitAmenities(
                amenities = dto.multiUnitAmenities?.map { amenity ->
                    Amenity(
                        id = amenity.id,
                        unit = null,
                        format = amenity.format,
                        value = amenity.value,
                        count = null,
                        group = amenity.group,
                        location = null,
                        details = null,
                    )
                }
            )
        },
        available = from.available,
    )
}

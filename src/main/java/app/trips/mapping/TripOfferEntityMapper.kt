/*
 * Converts between the domain TripOffer and the stored TripOfferEntity. toEntity keeps only the
 * ids, availability, photos, price, rating, location and details of the Offer. toTripOffer
 * rebuilds an Offer from those fields, passing null for every other constructor argument, so a
 * saved and reloaded offer loses the rest. Likes and likedByMe are not stored in the entity, so
 * the caller supplies them when reading back.
 */
package app.trips.mapping

import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.local.model.DetailsEntity
import com.brarivia.brarivia.data.local.model.LocationEntity
import com.brarivia.brarivia.data.local.model.PhotoEntity
import com.brarivia.brarivia.data.local.model.PriceEntity
import com.brarivia.brarivia.data.local.model.RatingEntity
import com.brarivia.brarivia.data.local.model.TripOfferEntity
import com.brarivia.brarivia.data.local.model.UnitValueEntity
import com.brarivia.brarivia.model.UnitValue
import com.brarivia.brarivia.model.search.Offer

class TripOfferEntityMapper {

    fun toEntity(domain: TripOffer, tripId: String): TripOfferEntity {
        val offer = domain.offer
        return TripOfferEntity(
            id = offer.id ?: offer.groupId,
            groupId = offer.groupId,
            isAvailable = offer.isAvailable ?: true,
            photos = offer.photos.toPhotoEntities(),
            price = offer.price?.let { price ->
                PriceEntity(
                    total = price.total,
                    daily = price.daily,
                    strikeThroughTotal = price.strikeThroughTotal,
                    strikeThroughDaily = price.strikeThroughDaily,
                    discountType = price.discountType,
                    discountAmount = price.discountAmount,
                    discountPercentage = price.discountPercentage,
                    isExact = price.isExact,
                    nights = price.nights,
                    ccy = price.ccy,
                )
            },
            rating = offer.rating?.let { rating ->
                RatingEntity(
                    count = rating.count,
                    value = rating.value,
                )
            },
            location = offer.location?.let { location ->
                LocationEntity(
                    lat = location.lat,
                    lng = location.lng,
                    name = location.name,
                    geoHash = location.geoHash,
                )
            },
            details = offer.details?.let { details ->
                DetailsEntity(
                    name = details.name,
                    area = details.area?.toUnitValueEntity(),
                    bedroomsCount = details.bedroomsCount,
                    guestsCount = details.guestsCount,
                    apartmentType = details.apartmentType,
                    longName = details.longName,
                    description = details.descriptionInParagraphs
                        ?: details.description,
                )
            },
        )
    }

    fun toTripOffer(
        entity: TripOfferEntity,
        likes: List<TripUser>,
        likedByMe: Boolean,
    ): TripOffer =
        TripOffer(
            offer = entity.toOffer(),
            likes = likes,
            likedByMe = likedByMe,
        )

    /**
     * Positional call: the arguments must stay in the Offer constructor's order. Every slot that
     * has no stored counterpart gets null.
     */
    private fun TripOfferEntity.toOffer(): Offer =
        Offer(
            id,
            groupId,
            isAvailable,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            price?.toDomain(),
            photos.toPhotos(),
            rating?.toDomain(),
            location?.toDomain(),
            details?.toDomain(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        )

    /**
     * A null photo list is stored as an empty list, and only overlay and the l url are kept for
     * each photo.
     */
    private fun List<Offer.Photo>?.toPhotoEntities(): List<PhotoEntity> =
        this?.map { photo ->
            PhotoEntity(
                overlay = photo.overlay,
                url = photo.l,
            )
        } ?: emptyList()

    /**
     * The single stored url fills all four url slots of Offer.Photo, and the last argument is
     * null.
     */
    private fun List<PhotoEntity>?.toPhotos(): List<Offer.Photo> =
        this?.map { photo ->
            Offer.Photo(
                photo.overlay,
                photo.url,
                photo.url,
                photo.url,
                photo.url,
                null,
            )
        } ?: emptyList()

    /**
     * Positional arguments must match Offer.Price's parameter order, or values would land in the
     * wrong fields without any error.
     */
    private fun PriceEntity.toDomain(): Offer.Price =
        Offer.Price(total, daily, strikeThroughTotal, strikeThroughDaily, discountType, discountAmount, discountPercentage, isExact, nights, ccy)

    private fun UnitValue.toUnitValueEntity(): UnitValueEntity =
        UnitValueEntity(
            value = value,
            unit = unit,
        )

    private fun UnitValueEntity.toDomain(): UnitValue =
        UnitValue(
            value = value,
            unit = unit,
        )

    private fun LocationEntity.toDomain(): Offer.Location =
        Offer.Location(lat, lng, name, geoHash)

    private fun RatingEntity.toDomain(): Offer.Rating =
        Offer.Rating(count, value)

    /**
     * The second slot is null, and the one stored description fills both description slots,
     * whichever of the two source fields it came from.
     */
    private fun DetailsEntity.toDomain(): Offer.Details =
        Offer.Details(
            name,
            null,
            area?.toDomain(),
            bedroomsCount,
            guestsCount,
            apartmentType,
            longName,
            description,
            description,
            null,
        )
}

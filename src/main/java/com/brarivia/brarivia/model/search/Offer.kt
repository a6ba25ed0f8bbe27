/*
 * Models one rental offer that Moshi parses and screens pass along as a Parcelable. Only id and
 * groupId are required, so Moshi rejects an offer lacking either; every other field is nullable or
 * defaulted, with isMultiunit false and the trailing lists null when absent. The BasicOffer
 * members are computed on each read from details and provider, not stored. toOfferEntity copies a
 * subset into a BookingEntity.OfferEntity, taking fields from the first photo only and building a
 * LocationEntity only when location is present; missing sources give null fields.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.model.UnitValue
import com.brarivia.brarivia.model.UrgencyTag
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * One holiday rental as the search and offer endpoints return it.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Offer(
    val id: String,
    val groupId: String,
    val isAvailable: Boolean?,
    val isExpressBookable: Boolean?,
    val isInstantBookable: Boolean?,
    val routingType: RoutingType?,
    val outboundLink: String?,
    val internalLink: String?,
    val detailsLink: String?,
    val provider: Provider?,
    val price: Price?,
    val photos: List<Photo>?,
    val rating: Rating?,
    val location: Location?,
    val details: Details?,
    val usps: List<Usp>?,
    val amenitiesV2: Map<String, List<Amenity>>?,
    val amenitiesV3: Map<String, List<Amenity>>?,
    val providerUsps: List<String>?,
    val characteristics: List<Characteristic>?,
    val capacityRulesV2: CapacityRulesV2?,
    val tags: List<UrgencyTag>?,
    val metaData: Metadata?,
    val cancellationPolicy: CancellationPolicy?,
    val houseRules: HouseRules?,
    val checkinCheckout: CheckinCheckout?,
    val isMultiunit: Boolean = false,
    val dates: Dates? = null,
    val discounts: List<Discount>? = null,
    val essentialAmenities: List<EssentialAmenity>? = null,
    val rooms: List<Room>? = null,
    val reviewsQuotes: List<ReviewQuote>? = null,
) : BasicOffer {

    /**
     * Description for the BasicOffer view; null when details or its description is missing.
     */
    override val offerDescription: String?
        get() = details?.description

    /**
     * A null provider or provider id compares unequal, so both flags are false then.
     */
    override val isAirBnb: Boolean
        get() = provider?.id == AIRBNB_ID

    override val isBookingCom: Boolean
        get() = provider?.id == BOOKING_COM_ID

    /** True when this offer can only be booked on Booking.com. */
    fun isUniquelyBookingCom(): Boolean = isBookingCom

    /** The parts of this offer a stored booking keeps. */
    fun toOfferEntity(): BookingEntity.OfferEntity = BookingEntity.OfferEntity(
        photoUrl = photos?.firstOrNull()?.t,
        photoOverlay = photos?.firstOrNull()?.overlay,
        name = details?.name,
        providerId = provider?.id,
        providerShortName = provider?.shortName,
        description = details?.description,
        houseRules = houseRules,
        checkinCheckout = checkinCheckout,
        reviewCount = rating?.count,
        reviewScore = rating?.value,
        location = location?.let { BookingEntity.LocationEntity(it.lat, it.lng, it.name, it.geoHash) },
    )

    /**
     * Provider id is what isAirBnb and isBookingCom match against; shortName is copied into stored
     * bookings.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Provider(
        val id: String?,
        val logoUrl: String?,
        val legalName: String?,
        val shortName: String?,
        val statistics: ProviderStatistics?,
    ) : Parcelable

    /**
     * Provider-wide counts and booking-mode flags, separate from this offer's own rating and
     * flags.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ProviderStatistics(
        val onlyInstantBookable: Boolean?,
        val onlyExpressBookable: Boolean?,
        val reviewCount: Int?,
        val reviewScore: Float?,
        val countOfBookings: Int?,
    ) : Parcelable

    /**
     * Amounts are in the currency named by ccy; total and daily feed getDiscountValue, and the
     * strike-through values give the pre-discount side.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Price(
        val total: Float?,
        val daily: Float?,
        val strikeThroughTotal: Float?,
        val strikeThroughDaily: Float?,
        val discountType: DiscountType?,
        val discountAmount: Float?,
        val discountPercentage: Float?,
        val isExact: Boolean?,
        val nights: Int?,
        val ccy: String?,
    ) : Parcelable {

        /** The total before discount: the struck-through total, else total plus the discount amount. */
        val totalPriceWithoutDiscount: Float?
            get() = strikeThroughTotal ?: total?.let { it + (discountAmount ?: 0f) }

        /**
         * The share saved, as a fraction (0.15 is 15 %): on the total when dates are selected,
         * else on the nightly price; 0 when there is no discount.
         */
        fun getDiscountValue(datesSelected: Boolean): Float {
            // Picks the pair to compare: with dates, total against totalPriceWithoutDiscount;
            // without, daily against strikeThroughDaily only, with no fallback to discountAmount.
            val current = if (datesSelected) total else daily
            val original = if (datesSelected) totalPriceWithoutDiscount else strikeThroughDaily
            // Guards against division by zero and negative results: a missing side, a non-positive
            // original or no saving all give 0.
            if (current == null || original == null || original <= 0f || current >= original) return 0f
            // Example: total 85, no strike-through total, discountAmount 15 gives original 100 and
            // 1 - 85/100 = 0.15.
            return 1f - current / original
        }
    }

    /**
     * Only t and overlay of the first photo are read here, by toOfferEntity.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Photo(
        val overlay: Boolean?,
        val s: String?,
        val t: String?,
        val l: String?,
        val m: String?,
        val tags: List<String>?,
    ) : Parcelable

    /**
     * Stored bookings take count as review count and value as review score.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Rating(val count: Int?, val value: Int?) : Parcelable

    /**
     * lat, lng, name and geoHash are copied into a LocationEntity when the location is present.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Location(
        val lat: Float?,
        val lng: Float?,
        val name: String?,
        val geoHash: String?,
    ) : Parcelable

    /**
     * Only name and description are read in this class; description also backs offerDescription.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Details(
        val name: String?,
        val shortName: List<String>?,
        val area: UnitValue?,
        val bedroomsCount: Int?,
        val guestsCount: Int?,
        val apartmentType: String?,
        val longName: String?,
        val description: String?,
        val descriptionInParagraphs: String?,
        val outSideDescription: String?,
        val descriptionLanguage: String? = null,
    ) : Parcelable

    /**
     * Capacity limits per guest kind, adults and kids, each a Guest rule.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CapacityRulesV2(val adults: Guest?, val kids: Guest?) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Guest(
        val minAge: Int?,
        val maxAge: Int?,
        val maxNumber: Int?,
        val ageRequested: Boolean?,
        val label: String?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Metadata(
        val searchSource: String?,
        val searchType: String?,
        val impressionType: String?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CancellationPolicy(val freeCancellation: FreeCancellation?) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Dates(val from: Date?, val to: Date?) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Discount(
        val daysBeforeCheckin: Int?,
        val longStayDurationThreshold: Int?,
        val percentage: Double?,
        val type: String?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Room(
        val amenities: List<Amenity>?,
        val id: String?,
        val roomIndex: Int?,
        val type: String?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Highlight(
        val id: String?,
        val value: String?,
        val description: String?,
        val icon: String?,
    ) : Parcelable

    /** Read through reflection; there is no generated adapter for it. */
    @Parcelize
    data class ReviewQuote(val quote: String?, val author: String?) : Parcelable

    /**
     * Private, so the provider ids are reachable only through the flags above.
     */
    private companion object {
        const val BOOKING_COM_ID = "BOOKINGCOM"
        const val AIRBNB_ID = "AIRBNB"
    }
}

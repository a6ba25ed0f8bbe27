/*
 * Describes a stored booking as nested immutable records that Moshi converts to and from JSON
 * through generated adapters, and that Parcelize lets Android pass in a Bundle or Intent. The top
 * record holds an id, booking details and a payment. The nested classes model parts of a booking,
 * such as guests, offer, host, price, terms and addresses, and refer to one another; for example,
 * BookingInfoEntity holds GuestDetailsEntity, PriceEntity and PaymentTermsEntity. Every property
 * is nullable, so Moshi reads an absent or null JSON key as null instead of failing, and callers
 * must handle null at each level.
 */
package com.brarivia.brarivia.data.local.model

import android.os.Parcelable
import com.brarivia.brarivia.model.search.BasicOffer
import com.brarivia.brarivia.model.search.CheckinCheckout
import com.brarivia.brarivia.model.search.HouseRules
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and a CREATOR from the primary constructor, so every
 * constructor property type must itself be parcelable. Adding a field of a type that is not
 * parcelable makes compilation fail.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BookingEntity(
    val bookingId: String?,
    val bookingDetails: BookingDetailsEntity?,
    val payment: PaymentEntity?,
) : Parcelable {

    //region entities
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class GuestsEntity(val adults: Int?, val kids: Int?) : Parcelable

    /**
     * Lets a stored offer be used wherever a BasicOffer is expected, by mapping the interface
     * members onto this record's own fields.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class OfferEntity(
        val photoUrl: String?,
        val photoOverlay: Boolean?,
        val name: String?,
        val providerId: String?,
        val providerShortName: String?,
        val description: String?,
        val houseRules: HouseRules?,
        val checkinCheckout: CheckinCheckout?,
        val reviewCount: Int?,
        val reviewScore: Int?,
        val location: LocationEntity?,
    ) : Parcelable, BasicOffer {
        override val offerDescription: String?
            get() = description

        /**
         * Both provider flags are fixed to false for every stored offer, whatever providerId or
         * providerShortName hold.
         */
        override val isAirBnb: Boolean
            get() = false

        override val isBookingCom: Boolean
            get() = false
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class LocationEntity(
        val lat: Float?,
        val lng: Float?,
        val name: String?,
        val geoHash: String?,
    ) : Parcelable

    /**
     * Unlike the other nested records, this one is not Parcelable, so it is only mapped to and
     * from JSON. Its coordinates are strings, whereas LocationEntity keeps lat and lng as Float.
     */
    @JsonClass(generateAdapter = true)
    data class MeetingPointEntity(
        val address: AddressEntity?,
        val lat: String?,
        val lng: String?,
        val methodOfAccess: String?,
        val notes: String?,
    )

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class GuestDetailsEntity(
        val adults: List<PersonEntity>?,
        val babies: List<PersonEntity>?,
        val children: List<PersonEntity>?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PersonEntity(val dateOfBirth: String?, val gender: String?, val salutation: String?) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class AddressEntity(
        val city: String?,
        val id: String?,
        val mapUrl: String?,
        val street: String?,
        val type: String?,
        val zipCode: String?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CommunicationEntity(val destination: String?, val id: String?, val type: String?) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class HostEntity(
        val address: AddressEntity?,
        val communication: List<CommunicationEntity>?,
        val dateOfBirth: String?,
        val firstName: String?,
        val id: String?,
        val lastName: String?,
        val senderCompany: String?,
        val title: String?,
    ) : Parcelable

    /**
     * The amount is a whole Long, and vatRate is kept as a string rather than a number.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PriceEntity(val amount: Long?, val currencyCode: String?, val vatRate: String?) : Parcelable

    /**
     * Dates and links are kept as raw strings, and no parsing or format check happens in this
     * record.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class BookingInfoEntity(
        val bookingDate: String?,
        val cancellationUrl: String?,
        val checkInDate: String?,
        val checkOutDate: String?,
        val confirmationNumber: String?,
        val confirmationNumberType: String?,
        val fullPayment: Boolean?,
        val guestDetails: GuestDetailsEntity?,
        val guests: GuestsEntity?,
        val modificationUrl: String?,
        val paymentTerms: PaymentTermsEntity?,
        val price: PriceEntity?,
        val termsUrl: String?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PaymentTermsEntity(val hasOnlinePayment: Boolean?, val hasPayAtProperty: Boolean?) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class RepresentativeEntity(val email: String?, val firstName: String?, val lastName: String?, val phone: String?) :
        Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CancellationConditionsEntity(val actor: String?, val policy: String?) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ConfirmationLocationEntity(
        val address: AddressEntity?,
        val name: String?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PaymentInfoEntity(val status: String?) : Parcelable
    //endregion
}

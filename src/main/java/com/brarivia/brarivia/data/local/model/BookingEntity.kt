/*
 * Holds a booking in two forms: as parsed from JSON by Moshi-generated adapters, and as passed
 * between Android components as a Parcelable. BookingEntity wraps one BookingDetailsEntity plus
 * optional payment, offer and review data, and declares every supporting type as a nested class.
 * Most value types use @Parcelize. BookingEntity, BookingDetailsEntity, CancellationFeeEntity,
 * ProcessingFeeEntity, ProviderDetails, ReviewEntity and SelectedOptionEntity write and read
 * parcels by hand, so in each of them the write order and the read order must match field for
 * field. The hand-written code writes nested objects inline without a class name, so each reader
 * calls the matching creator directly. Two nested types are also Room tables.
 */
package com.brarivia.brarivia.data.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.brarivia.brarivia.data.model.booking.CostCategory
import com.brarivia.brarivia.data.model.booking.CostType
import com.brarivia.brarivia.data.model.booking.PaymentDueDateType
import com.brarivia.brarivia.data.model.booking.PaymentStatusType
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.data.moshi.GsonCompatDate
import com.brarivia.brarivia.model.search.BasicOffer
import com.brarivia.brarivia.model.search.CheckinCheckout
import com.brarivia.brarivia.model.search.FreeCancellation
import com.brarivia.brarivia.model.search.HouseRules
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * Root booking record: uuid and bookingDetails are always present, and every other part may be
 * missing. With the generated Moshi adapter, a JSON object that has no reviewInteraction key gets
 * the NONE default, while an explicit null stays null.
 */
@JsonClass(generateAdapter = true)
data class BookingEntity(
    val uuid: String,
    val bookingDetails: BookingDetailsEntity,
    val payment: PaymentEntity?,
    val successInformation: String?,
    val nextSteps: List<String>?,
    val trustPilotUrl: String?,
    val appDeeplinkQrCodeUrl: String?,
    val emailWarning: Boolean,
    val reviewInteraction: ReviewInteraction? = ReviewInteraction.NONE,
    val userEmail: String?,
    val offer: OfferEntity?,
    val review: ReviewEntity?,
) : Parcelable {

    /**
     * Reads the fields back in exactly the order writeToParcel writes them. For each nullable
     * object, an int flag comes first and the object is created only when the flag is non-zero.
     * Example: a null payment followed by a present offer reads as flag 0, then later flag 1 and
     * the offer's own fields. Adding a field means changing this list and writeToParcel at the
     * same position, or every later field is read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        BookingDetailsEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<PaymentEntity>().createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) ReviewInteraction.valueOf(parcel.readString()!!) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<OfferEntity>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ReviewEntity.CREATOR.createFromParcel(parcel) else null
    )

    // Writes the fields in the order the parcel constructor reads them; nullable values get a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // No presence flag here because bookingDetails is non-null; the constructor calls
        // BookingDetailsEntity.CREATOR straight away to match.
        bookingDetails.writeToParcel(parcel, flags)
        val payment = this.payment
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, flags)
        }
        parcel.writeString(successInformation)
        // Android's Parcel writes a -1 length for a null list, and createStringArrayList turns
        // that back into null, so nextSteps needs no separate flag.
        parcel.writeStringList(nextSteps)
        parcel.writeString(trustPilotUrl)
        parcel.writeString(appDeeplinkQrCodeUrl)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (emailWarning) 1 else 0)
        val reviewInteraction = this.reviewInteraction
        if (reviewInteraction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels as its constant name and is rebuilt with valueOf. A name that
            // matches no constant would make valueOf throw, so both sides must come from the same
            // enum.
            parcel.writeString(reviewInteraction.name)
        }
        parcel.writeString(userEmail)
        val offer = this.offer
        if (offer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offer.writeToParcel(parcel, flags)
        }
        val review = this.review
        if (review == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            review.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Core booking data: ids, stay dates, guests, cancellation rules, costs, receipt and payment
     * state. Its parcel form is hand-written. Nullable objects and lists get a 0/1 flag, lists and
     * maps also carry a size, and Dates go through Java serialization.
     */
    @JsonClass(generateAdapter = true)
    data class BookingDetailsEntity(
        val externalBookingId: String?,
        val bookingId: Int,
        val bookingCode: String,
        val offerId: Int,
        val checkin: Date,
        val checkout: Date,
        val createdAt: Date?,
        val guests: GuestsEntity,
        val guestsDetails: GuestDetailsEntity?,
        val isCancelled: Boolean = false,
        val isCancellable: Boolean = false,
        val cancellationPolicy: List<CancellationPolicyEntity>?,
        val cancellationPolicyV2: CancellationPolicyV2Entity?,
        val paymentRates: List<PaymentRate>?,
        val costs: Map<CostType, List<CostEntity>>?,
        val receipt: PriceReceiptEntity?,
        val provider: ProviderDetails?,
        val customer: CustomerEntity?,
        val paymentSteps: List<PaymentStepEntity>?,
        val refundTotal: PriceValueEntity?,
        val paidTotal: PriceValueEntity?,
        val appliedCancellationFee: PriceValueEntity?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BookingDetailsEntity> =
                object : Parcelable.Creator<BookingDetailsEntity> {
                    override fun createFromParcel(parcel: Parcel): BookingDetailsEntity {
                        // The argument list mirrors writeToParcel below, one field at a time. In
                        // particular, the three Dates are read with readSerializable, and the two
                        // non-null ones are cast to Date, so a missing value there would fail at
                        // the cast.
                        return BookingDetailsEntity(
                            parcel.readString(),
                            parcel.readInt()!!,
                            parcel.readString()!!,
                            parcel.readInt()!!,
                            parcel.readSerializable() as Date,
                            parcel.readSerializable() as Date,
                            parcel.readSerializable() as Date?,
                            parcelableCreator<GuestsEntity>().createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else parcelableCreator<GuestDetailsEntity>().createFromParcel(parcel),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            if (parcel.readInt() == 0) null
                            else parcel.readInt().let { size ->
                                ArrayList<CancellationPolicyEntity>(size).apply {
                                    // Reads exactly as many items as the size the writer stored.
                                    // Example: two policies arrive as flag 1, size 2, then two
                                    // CancellationPolicyEntity records, giving an ArrayList of
                                    // capacity 2 holding both.
                                    repeat(size) {
                                        this.add(parcelableCreator<CancellationPolicyEntity>().createFromParcel(parcel))
                                    }
                                }
                            },
                            if (parcel.readInt() == 0) null
                            else parcelableCreator<CancellationPolicyV2Entity>().createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else parcel.readInt().let { size ->
                                ArrayList<PaymentRate>(size).apply {
                                    repeat(size) {
                                        this.add(parcelableCreator<PaymentRate>().createFromParcel(parcel))
                                    }
                                }
                            },
                            if (parcel.readInt() == 0) null
                            else parcel.readInt().let { size ->
                                LinkedHashMap<CostType, ArrayList<CostEntity>>(size).apply {
                                    repeat(size) {
                                        // Each map entry is its CostType name, then the number of
                                        // costs, then those costs. Example: a single entry for a
                                        // type with three costs arrives as the name, 3, then three
                                        // CostEntity records. LinkedHashMap keeps the entries in
                                        // the order they were written.
                                        this[CostType.valueOf(parcel.readString()!!)] = parcel.readInt().let { costSize ->
                                            ArrayList<CostEntity>(costSize).apply {
                                                repeat(costSize) {
                                                    this.add(parcelableCreator<CostEntity>().createFromParcel(parcel))
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                            if (parcel.readInt() == 0) null
                            else parcelableCreator<PriceReceiptEntity>().createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else ProviderDetails.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else parcelableCreator<CustomerEntity>().createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else parcel.readInt().let { size ->
                                ArrayList<PaymentStepEntity>(size).apply {
                                    repeat(size) {
                                        this.add(parcelableCreator<PaymentStepEntity>().createFromParcel(parcel))
                                    }
                                }
                            },
                            if (parcel.readInt() == 0) null
                            else parcelableCreator<PriceValueEntity>().createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else parcelableCreator<PriceValueEntity>().createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else parcelableCreator<PriceValueEntity>().createFromParcel(parcel)
                        )
                    }

                    // Returns an array of the requested size, filled with nulls, as
                    // Parcelable.Creator requires.
                    override fun newArray(size: Int): Array<BookingDetailsEntity?> = arrayOfNulls(size)
                }
        }



        /**
         * Writes the fields in the order that CREATOR.createFromParcel reads them; any change here
         * has to be made at the same position there.
         */
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeString(externalBookingId)
            parcel.writeInt(bookingId)
            parcel.writeString(bookingCode)
            parcel.writeInt(offerId)
            parcel.writeSerializable(checkin)
            parcel.writeSerializable(checkout)
            parcel.writeSerializable(createdAt)
            guests.writeToParcel(parcel, flags)
            // The let block ends with writeToParcel, which returns Unit and not null, so the elvis
            // branch runs only when guestsDetails itself is null. That way exactly one flag is
            // written either way. The same pattern is used for every nullable field below.
            guestsDetails?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            parcel.writeInt(if (isCancelled) 1 else 0)
            parcel.writeInt(if (isCancellable) 1 else 0)
            cancellationPolicy?.let {
                parcel.writeInt(1)
                // The size goes before the items so the reader can allocate the list and know when
                // to stop.
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
            cancellationPolicyV2?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            paymentRates?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
            costs?.let {
                parcel.writeInt(1)
                // The map count goes first. Then each entry writes its key's enum name, its list
                // size and its items, matching the nested loops in the reader.
                parcel.writeInt(it.size)
                it.forEach { item ->
                    parcel.writeString(item.key.name)
                    parcel.writeInt(item.value.size)
                    item.value.forEach { costItem ->
                        costItem.writeToParcel(parcel, flags)
                    }
                }
            } ?: parcel.writeInt(0)
            receipt?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            provider?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            customer?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            paymentSteps?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
            refundTotal?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            paidTotal?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            appliedCancellationFee?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * True only when the booking has an email and it is equal to the user's email, compared with
     * case-sensitive String equality. A booking with a null userEmail never matches, even when
     * user.email is also null.
     */
    fun isBookingFromUser(user: User): Boolean {
        return userEmail != null && userEmail == user.email
    }

    /**
     * One fee step of a cancellation policy. Every field defaults to null, so a generated Moshi
     * adapter can fill in any key that is missing from the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class CancellationFeeEntity(
        val description: String? = null,
        val endDate: Date? = null,
        val label: String? = null,
        val percentage: Double? = null,
        val price: PriceEntity? = null,
        val type: String? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CancellationFeeEntity> =
                object : Parcelable.Creator<CancellationFeeEntity> {
                    // Field order is description, endDate, label, percentage, price, type, the
                    // same as writeToParcel below. A Double and a nested price each need a
                    // presence flag, while Strings and the serialized Date can carry null by
                    // themselves.
                    override fun createFromParcel(parcel: Parcel): CancellationFeeEntity {
                        return CancellationFeeEntity(
                            parcel.readString(),
                            parcel.readSerializable() as Date?,
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readDouble(),
                            if (parcel.readInt() == 0) null else parcelableCreator<PriceEntity>().createFromParcel(parcel),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<CancellationFeeEntity?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeString(description)
            parcel.writeSerializable(endDate)
            parcel.writeString(label)
            // Example: a percentage of 15.0 is written as 1 then 15.0; a null percentage is
            // written as 0 only.
            percentage?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            price?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            parcel.writeString(type)
        }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CancellationPolicyEntity(
        val label: String?,
        val description: String?
    ) : Parcelable

    /**
     * The generated parcel code for this class also has to carry ProcessingFeeEntity and
     * CancellationFeeEntity, which supply their own hand-written parcel logic.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CancellationPolicyV2Entity(
        val freeCancellation: FreeCancellation?,
        val processingFee: ProcessingFeeEntity?,
        val additionalInformation: String?,
        val cancellationFees: List<CancellationFeeEntity>?
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ConditionEntity(
        val label: String?,
        val description: String?,
        val from: String?,
        val to: String?
    ) : Parcelable

    /**
     * When the JSON has no free key, the generated adapter uses the default false.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CostEntity(
        val id: String?,
        val label: String?,
        val costTotal: PriceEntity?,
        val costPerUnit: PriceEntity?,
        val reference: String?,
        val costUnit: String?,
        val description: String?,
        val maxCount: Int?,
        val conditions: List<ConditionEntity>?,
        val free: Boolean = false,
        val category: CostCategory?
    ) : Parcelable

    @Parcelize
    data class DueDateEntity(
        val type: PaymentDueDateType?,
        @GsonCompatDate val date: Date?,
    ) : Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class UserInvoiceEntity(
        val userType: UserType,
    ) : Parcelable {
        enum class UserType {
            in_process,
            not_allowed,
            not_existing,
            existing,
        }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CustomerEntity(
        val firstName: String?,
        val lastName: String?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class DepositEntity(
        val deposit: PriceDetailsEntity?,
        val depositOnSpot: PriceDetailsEntity?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Discount(
        val type: String?,
        val amount: PriceEntity?,
        val daysBeforeCheckin: Int?,
        val label: String?,
        val percentage: Double?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class DiscountDetails(
        val items: List<Discount>?,
        val totalDiscount: PriceEntity?,
        val totalDiscountPercentage: Double?,
    ) : Parcelable

    /**
     * Stored as Room table auction, keyed by id with a unique index on that column. The same class
     * is also JSON and Parcelable.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    @Entity(
        tableName = "auction",
        indices = [
            Index(
                value = ["id"],
                unique = true,
            ),
        ],
        primaryKeys = ["id"],
    )
    data class AuctionListingEntity(
        @PrimaryKey
        @ColumnInfo(name = "id")
        @Json(name = "id") val id: String,
        @Json(name = "auctionId") val auctionId: String?,
        @GsonCompatDate @Json(name = "endsAt") val endsAt: Date?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    @Entity(
        tableName = "refundPaymentCard",
        indices = [
            Index(
                value = ["id"],
                unique = true,
            ),
        ],
        primaryKeys = ["id"],
    )
    /**
     * Stored as Room table refundPaymentCard and keyed by id. Each column name is the same as its
     * JSON name.
     */
    data class RefundPaymentCard(

        @ColumnInfo(name = "id")
        @Json(name = "id")
        val id: String,

        @ColumnInfo(name = "identifier")
        @Json(name = "identifier")
        val identifier: String?,

        @ColumnInfo(name = "brand")
        @Json(name = "brand")
        val brand: String?,

        @ColumnInfo(name = "country")
        @Json(name = "country")
        val country: String?,

    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class FailedPaymentEntity(
        val url: String?,
        val expiresAt: String?,
    ) : Parcelable

    //region entities
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class GuestsEntity(val adults: Int?, val kids: Int?) : Parcelable

    /**
     * Offer summary kept with a booking. It also serves as a BasicOffer, so code written against
     * that interface can use it.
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
        /**
         * Maps the interface's offerDescription onto this class's description field.
         */
        override val offerDescription: String?
            get() = description

        /**
         * Always false here; the same holds for isBookingCom below.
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
     * JSON-only: it does not implement Parcelable, and it keeps lat and lng as Strings, while
     * LocationEntity uses Floats.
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
    data class PersonEntity(val age: Int?) : Parcelable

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
     * A price in the shown (local) and the provider's (original) currency; either may be missing.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PriceEntity(val local: PriceValueEntity?, val original: PriceValueEntity?) : Parcelable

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
    /**
     * The amount and its currency are separate and both may be null, so code that formats a price
     * has to handle either one missing.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PriceValueEntity(val value: Float?, val currency: String?) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PriceDetailsEntity(val label: String?, val price: PriceEntity?) : Parcelable

    /**
     * Price breakdown for the booking. Every part, including discount details and the list of
     * selected options, may be missing.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PriceReceiptEntity(
        val priceBase: PriceDetailsEntity?,
        val priceTotal: PriceDetailsEntity?,
        val priceBaseWithMandatoryIncluded: PriceDetailsEntity?,
        val priceTotalWithTaxes: PriceDetailsEntity?,
        val deposit: DepositEntity?,
        val discount: PriceEntity?,
        val selectedOptions: List<SelectedOptionEntity>?,
        val priceBaseBeforeDiscount: PriceDetailsEntity?,
        val priceBasePerNight: PriceDetailsEntity?,
        val discountDetails: DiscountDetails?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PaymentRate(val dueDate: DueDateEntity?, val price: PriceEntity?) : Parcelable

    /**
     * dueDate stays the server's text, e.g. 2025-05-01.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PaymentStepEntity(val status: PaymentStatusType?, val dueDate: String?, val amount: PriceValueEntity?) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PaymentEntity(val label: String?, val url: String?, val failedPayment: FailedPaymentEntity?) : Parcelable
    //endregion

    @JsonClass(generateAdapter = true)
    data class ProcessingFeeEntity(
        val type: String? = null,
        val label: String? = null,
        val description: String?,
        val percentage: Double? = null,
        val price: PriceEntity? = null,
        val endDate: Date? = null
    ) : Parcelable {
        /**
         * Reads in the order type, label, description, percentage, price, endDate. This order is
         * not the same as CancellationFeeEntity's, even though the fields are similar, so the two
         * classes cannot share parcel code.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcelableCreator<PriceEntity>().createFromParcel(parcel) else null,
            parcel.readSerializable() as Date?
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(label)
            parcel.writeString(description)
            if (percentage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // percentage is a val of this class, so inside the else branch it is smart-cast to
                // a non-null Double.
                parcel.writeDouble(percentage)
            }
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                price.writeToParcel(parcel, flags)
            }
            parcel.writeSerializable(endDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProcessingFeeEntity> {
            override fun createFromParcel(parcel: Parcel): ProcessingFeeEntity {
                return ProcessingFeeEntity(parcel)
            }

            override fun newArray(size: Int): Array<ProcessingFeeEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Provider contact details. All six fields are nullable Strings, and writeString carries null
     * directly, so the parcel form needs no presence flags.
     */
    @JsonClass(generateAdapter = true)
    data class ProviderDetails(
        val id: String?,
        val logoUrl: String?,
        val legalName: String?,
        val shortName: String?,
        val email: String?,
        val phoneNumber: String?
    ) : Parcelable {
        /**
         * Reads the six strings in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(logoUrl)
            parcel.writeString(legalName)
            parcel.writeString(shortName)
            parcel.writeString(email)
            parcel.writeString(phoneNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProviderDetails> {
            override fun createFromParcel(parcel: Parcel): ProviderDetails {
                return ProviderDetails(parcel)
            }

            override fun newArray(size: Int): Array<ProviderDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Review state for a booking; only id is required.
     */
    @JsonClass(generateAdapter = true)
    data class ReviewEntity(
        val id: String,
        val submitted: Boolean?,
        val average: Float?
    ) : Parcelable {

        /**
         * A nullable Boolean takes two ints: a presence flag, then 1 or 0. Example: submitted =
         * false is written as 1, 0, while null is written as 0 alone. average follows as a flag
         * and then a Float.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readFloat() else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            if (submitted == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Writes the value only after the presence flag, matching the second readInt in
                // the parcel constructor.
                parcel.writeInt(if (submitted) 1 else 0)
            }
            if (average == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(average)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ReviewEntity> {
            override fun createFromParcel(parcel: Parcel): ReviewEntity {
                return ReviewEntity(parcel)
            }

            override fun newArray(size: Int): Array<ReviewEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * An option chosen on the receipt, given as an id and an optional quantity.
     */
    @JsonClass(generateAdapter = true)
    data class SelectedOptionEntity(
        val id: String?,
        val quantity: Int?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // Example: a quantity of 3 is written as 1, 3, while null is written as 0 only, so the
            // reader knows whether a second int follows.
            if (quantity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(quantity)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SelectedOptionEntity> {
            override fun createFromParcel(parcel: Parcel): SelectedOptionEntity {
                return SelectedOptionEntity(parcel)
            }

            override fun newArray(size: Int): Array<SelectedOptionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Entry point Android uses to rebuild a BookingEntity. It hands off to the parcel constructor,
     * which then calls the nested creators in field order.
     */
    companion object CREATOR : Parcelable.Creator<BookingEntity> {
        override fun createFromParcel(parcel: Parcel): BookingEntity {
            return BookingEntity(parcel)
        }

        override fun newArray(size: Int): Array<BookingEntity?> {
            return arrayOfNulls(size)
        }
    }
}

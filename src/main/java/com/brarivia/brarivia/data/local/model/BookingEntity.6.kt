/*
 * BookingEntity is a booking model that Moshi serializes through generated adapters and that also
 * implements Parcelable by hand, along with four nested Parcelable types. For each type,
 * writeToParcel writes fields in a fixed order, and a secondary constructor that takes a Parcel
 * reads them back in that same order. The companion CREATOR object hands parcels to that
 * constructor. Nested Parcelable values are written inline through their own writeToParcel and
 * read back through their CREATOR, so no class name goes into the parcel. Reads and writes must
 * therefore stay in exactly the same sequence, or every later field is misread.
 */
package com.brarivia.brarivia.data.local.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only id and details are required. Every other property has a default, and all properties are
 * var, so they can be changed after construction.
 */
@JsonClass(generateAdapter = true)
data class BookingEntity(
    var id: String,
    var details: BookingDetailsEntity,
    var payment: PaymentEntity? = null,
    var type: String? = null,
    var features: List<String>? = null,
    var status: String? = null,
    var cancellationPolicy: String? = null,
    var canCancel: Boolean = false,
    var reviewInteraction: ReviewInteraction? = null,
    var providerName: String? = null,
    var offer: OfferEntity? = null,
    var review: ReviewEntity? = null
) : Parcelable {

    /**
     * The readString()!! call expects id to be non-null in the parcel and throws if it is null.
     * Each nullable nested value reads a presence int first, and the nested object is read only
     * when that int is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        BookingDetailsEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) PaymentEntity.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) ReviewInteraction.valueOf(parcel.readString()!!) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) OfferEntity.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ReviewEntity.CREATOR.createFromParcel(parcel) else null
    )

    // Writes the fields in the order the parcel constructor reads them; nullable values get a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Details is non-null, so it is written without a presence flag, which matches the direct
        // createFromParcel call in the constructor.
        details.writeToParcel(parcel, flags)
        // The mutable var property is copied into a local val so Kotlin can smart-cast it to
        // non-null for the writeToParcel call.
        val payment = this.payment
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        // The writeStringList and createStringArrayList pair round-trips a null list as null, so
        // features needs no separate presence flag.
        parcel.writeStringList(features)
        parcel.writeString(status)
        parcel.writeString(cancellationPolicy)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (canCancel) 1 else 0)
        val reviewInteraction = this.reviewInteraction
        if (reviewInteraction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name and restored with valueOf, which throws
            // IllegalArgumentException if the name matches no ReviewInteraction constant.
            parcel.writeString(reviewInteraction.name)
        }
        parcel.writeString(providerName)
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
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A fee entry that is parcelled in this order: three strings, then percentage, price and
     * endDate. Description has no default, so Kotlin callers must pass it explicitly.
     */
    @JsonClass(generateAdapter = true)
    data class ProcessingFeeEntity(
        val type: String? = null,
        val label: String? = null,
        val description: String?,
        val percentage: Double? = null,
        val price: PriceEntity? = null,
        val endDate: Date? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) PriceEntity.CREATOR.createFromParcel(parcel) else null,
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
                parcel.writeDouble(percentage)
            }
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                price.writeToParcel(parcel, flags)
            }
            // The writeSerializable call handles null itself, so endDate needs no presence flag,
            // and the reader casts the result back to Date?.
            parcel.writeSerializable(endDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class a static CREATOR field, which is where
         * Android looks when it unparcels this type.
         */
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
     * The six nullable strings are written with writeString, which encodes null on its own, so
     * this type uses no presence flags.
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

    @JsonClass(generateAdapter = true)
    data class ReviewEntity(
        val id: String,
        val submitted: Boolean?,
        val average: Float?
    ) : Parcelable {

        /**
         * Submitted is a nullable Boolean stored as two ints. False is written as 1 then 0, true
         * as 1 then 1, and null as a single 0. The second read happens only when the presence int
         * is non-zero.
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

    @JsonClass(generateAdapter = true)
    data class SelectedOptionEntity(
        val id: String?,
        val quantity: Int?
    ) : Parcelable {
        /**
         * Quantity follows the same flag scheme. A quantity of 3 is written as 1 then 3, and null
         * is written as 0 alone.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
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
     * Android calls this Creator to rebuild a BookingEntity. The newArray method returns an array
     * of nulls of the requested size for the framework to fill.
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

/*
 * BookingEntity ties a booking id and Status to a BookingDetailsEntity. Moshi-generated adapters
 * handle its JSON, and hand-written Parcelable code carries it between Android components. Writing
 * goes top-down: BookingEntity writes its id, then Status, then the details, which write each
 * field in constructor order. Each CREATOR reads the same sequence back. Every nullable object or
 * collection is preceded by an int flag (1 present, 0 null), and lists and maps also carry their
 * size, so each writer and its reader must change together. CancellationFeeEntity uses the same
 * flag scheme for its own fields.
 */
package com.brarivia.brarivia.data.local.model

import android.os.Parcel
import android.os.Parcelable
import com.brarivia.brarivia.data.model.booking.CostType
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BookingEntity(
    val id: String,
    val status: Status,
    val booking: BookingDetailsEntity,
) : Parcelable {
    /**
     * Most fields are private, so outside code only sees the public ones such as isCancelled,
     * paymentRates, receipt and paymentSteps. All fields still travel through the parcel in
     * constructor order.
     */
    @JsonClass(generateAdapter = true)
    data class BookingDetailsEntity(
        private val externalBookingId: String?,
        private val bookingId: Int,
        private val bookingCode: String,
        private val offerId: Int,
        private val checkin: Date,
        private val checkout: Date,
        private val createdAt: Date?,
        private val guests: GuestsEntity,
        private val guestsDetails: GuestDetailsEntity?,
        val isCancelled: Boolean = false,
        val isCancellable: Boolean = false,
        private val cancellationPolicy: List<CancellationPolicyEntity>?,
        private val cancellationPolicyV2: CancellationPolicyV2Entity?,
        val paymentRates: List<PaymentRate>?,
        private val costs: Map<CostType, List<CostEntity>>?,
        val receipt: PriceReceiptEntity?,
        val provider: ProviderDetails?,
        private val customer: CustomerEntity?,
        val paymentSteps: List<PaymentStepEntity>?,
        val refundTotal: PriceValueEntity?,
        private val paidTotal: PriceValueEntity?,
        private val appliedCancellationFee: PriceValueEntity?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BookingDetailsEntity> =
                object : Parcelable.Creator<BookingDetailsEntity> {
                    // Kotlin evaluates the positional constructor arguments left to right, so each
                    // read must sit in the same slot as the matching write in writeToParcel.
                    // Moving one argument shifts every later read onto the wrong bytes.
                    override fun createFromParcel(parcel: Parcel): BookingDetailsEntity {
                        // bookingCode is non-null in the type, so the !! on its readString only
                        // holds if the writer wrote a real string. externalBookingId is nullable
                        // and is taken as-is.
                        return BookingDetailsEntity(
                            parcel.readString(),
                            parcel.readInt()!!,
                            parcel.readString()!!,
                            parcel.readInt()!!,
                            parcel.readSerializable() as Date,
                            parcel.readSerializable() as Date,
                            parcel.readSerializable() as Date?,
                            GuestsEntity.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else GuestDetailsEntity.CREATOR.createFromParcel(parcel),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            if (parcel.readInt() == 0) null
                            else parcel.readInt().let { size ->
                                ArrayList<CancellationPolicyEntity>(size).apply {
                                    // A present list arrives as flag, size, items. Two policies
                                    // are read as 1, 2, policy, policy. A null list is a single 0,
                                    // and no size follows it.
                                    repeat(size) {
                                        this.add(CancellationPolicyEntity.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            },
                            if (parcel.readInt() == 0) null
                            else CancellationPolicyV2Entity.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else parcel.readInt().let { size ->
                                ArrayList<PaymentRate>(size).apply {
                                    repeat(size) {
                                        this.add(PaymentRate.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            },
                            if (parcel.readInt() == 0) null
                            else parcel.readInt().let { size ->
                                LinkedHashMap<CostType, ArrayList<CostEntity>>(size).apply {
                                    repeat(size) {
                                        // Keys come back by enum name through CostType.valueOf,
                                        // which throws IllegalArgumentException for a name that is
                                        // not a constant. The LinkedHashMap keeps entries in the
                                        // order they were written.
                                        this[CostType.valueOf(parcel.readString()!!)] = parcel.readInt().let { costSize ->
                                            ArrayList<CostEntity>(costSize).apply {
                                                repeat(costSize) {
                                                    this.add(CostEntity.CREATOR.createFromParcel(parcel))
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                            if (parcel.readInt() == 0) null
                            else PriceReceiptEntity.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else ProviderDetails.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else CustomerEntity.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else parcel.readInt().let { size ->
                                ArrayList<PaymentStepEntity>(size).apply {
                                    repeat(size) {
                                        this.add(PaymentStepEntity.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            },
                            if (parcel.readInt() == 0) null
                            else PriceValueEntity.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else PriceValueEntity.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null
                            else PriceValueEntity.CREATOR.createFromParcel(parcel)
                        )
                    }

                    // Platform hook for typed arrays; the slots start as null.
                    override fun newArray(size: Int): Array<BookingDetailsEntity?> = arrayOfNulls(size)
                }
        }



        /**
         * Field order here is the contract read by CREATOR above.
         */
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // writeString encodes null itself, so this nullable string needs no presence flag.
            parcel.writeString(externalBookingId)
            parcel.writeInt(bookingId)
            parcel.writeString(bookingCode)
            parcel.writeInt(offerId)
            // Dates go through Java serialization. createdAt may be null; writeSerializable
            // accepts that, and the reader casts the result to Date?.
            parcel.writeSerializable(checkin)
            parcel.writeSerializable(checkout)
            parcel.writeSerializable(createdAt)
            // guests is non-null, so it has no flag, and the reader calls GuestsEntity.CREATOR
            // directly.
            guests.writeToParcel(parcel, flags)
            // The let block ends in a Unit call, which is non-null, so the elvis branch runs only
            // when guestsDetails is null. Exactly one flag is written either way.
            guestsDetails?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            // Booleans become 1 or 0. The reader treats any non-zero int as true.
            parcel.writeInt(if (isCancelled) 1 else 0)
            parcel.writeInt(if (isCancellable) 1 else 0)
            // For a present list, the size follows the flag, so an empty list writes 1, 0 and is
            // read back as an empty list, not null.
            cancellationPolicy?.let {
                parcel.writeInt(1)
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
            // Per map entry: key name, list size, then the items. One key with one cost writes 1,
            // 1, name, 1, cost.
            costs?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    parcel.writeString(item.key.name)
                    parcel.writeInt(item.value.size)
                    item.value.forEach { costItem ->
                        costItem.writeToParcel(parcel, flags)
                    }
                }
            } ?: parcel.writeInt(0)
            // Receipt, provider and customer each use the plain flag-then-object pattern.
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
            // The three trailing price values share a type, so only their position tells them
            // apart on read.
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

        /**
         * 0 means no file descriptors are held in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }
    }




    /**
     * Every field defaults to null, so an instance can be built from JSON that omits any of them.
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
                    // Reads mirror writeToParcel below: description, endDate, label, then flagged
                    // percentage and price, then type.
                    override fun createFromParcel(parcel: Parcel): CancellationFeeEntity {
                        return CancellationFeeEntity(
                            parcel.readString(),
                            parcel.readSerializable() as Date?,
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readDouble(),
                            if (parcel.readInt() == 0) null else PriceEntity.CREATOR.createFromParcel(parcel),
                            parcel.readString()
                        )
                    }

                    // Platform hook for typed arrays; the slots start as null.
                    override fun newArray(size: Int): Array<CancellationFeeEntity?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * 0 means no file descriptors are held in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeString(description)
            // endDate may be null; writeSerializable stores that, and the reader casts the result
            // to Date?.
            parcel.writeSerializable(endDate)
            parcel.writeString(label)
            // The flag guards the double, since writeDouble cannot encode null. A 12.5 percentage
            // writes 1, 12.5, and a missing one writes only 0.
            percentage?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            // price is written through its own writeToParcel after a 1 flag, or as a lone 0 when
            // null.
            price?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            // type is last, matching the final readString in CREATOR.
            parcel.writeString(type)
        }
    }

    /**
     * The top-level CREATOR reads the id with !!, since id is non-null. It then hands the same
     * parcel to Status and BookingDetailsEntity in turn, so each one resumes where the previous
     * one stopped.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingEntity> =
            object : Parcelable.Creator<BookingEntity> {
                override fun createFromParcel(parcel: Parcel): BookingEntity {
                    return BookingEntity(
                        parcel.readString()!!,
                        Status.CREATOR.createFromParcel(parcel),
                        BookingDetailsEntity.CREATOR.createFromParcel(parcel)
                    )
                }

                // Platform hook for typed arrays; the slots start as null.
                override fun newArray(size: Int): Array<BookingEntity?> = arrayOfNulls(size)
            }
    }

    /**
     * Writes id, then status, then booking, matching the read order in CREATOR.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(id)
        status.writeToParcel(parcel, flags)
        booking.writeToParcel(parcel, flags)
    }

    /**
     * 0 means no file descriptors are held in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }


}

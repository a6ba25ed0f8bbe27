/*
 * Holds a booking's availability, payment, cancellation, cost and receipt data, which is decoded
 * from JSON through Moshi-generated adapters and passed between Android components as a
 * Parcelable. Each class writes its fields to a Parcel by hand, and its CREATOR reads them back in
 * the same order, so the write and read sides must change together. Nullable objects, lists and
 * maps are written after an int flag, 0 for null and 1 for present, and lists and maps are also
 * written after their size. Nested types write and read themselves through their own writeToParcel
 * and creators.
 */
package com.brarivia.brarivia.model

import android.os.Parcel
import android.os.Parcelable
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.CostType
import com.brarivia.brarivia.model.search.CancellationPolicy
import com.brarivia.brarivia.model.search.RoutingType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class BookingDetails(
    val isAvailable: Boolean,
    val isInstantBookable: Boolean,
    val routingType: RoutingType?,
    val paymentDetails: PaymentDetails?,
    val cancellationPolicies: List<CancellationPolicy>? = emptyList(),
    val paymentRates: List<BookingEntity.PaymentRate>? = emptyList(),
    val costsV2: Map<CostType, List<BookingEntity.CostEntity>?>? = emptyMap(),
    val receipt: BookingEntity.PriceReceiptEntity?,
    val cancellationPolicy: BookingEntity.CancellationPolicyV2Entity?,
) : Parcelable {
    /**
     * True only when the receipt has a non-empty list of discount items. A null receipt, null
     * discount details, null items or an empty list all give false, because the safe-call chain
     * yields null and null == true is false.
     */
    fun isDiscountAvailable() = receipt?.discountDetails?.items?.isNotEmpty() == true

    @JsonClass(generateAdapter = true)
    data class PaymentDetails(
        val paymentMethods: List<PaymentMethod>? = emptyList(),
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // The flag tells a null list from an empty one: an empty list writes 1 and then size
            // 0, and it reads back as an empty list, not as null.
            if (paymentMethods == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(paymentMethods.size)
                paymentMethods.forEach { it.writeToParcel(out, flags) }
            }
        }

        /**
         * Reads the flag, then the count, then that many PaymentMethod records, mirroring
         * writeToParcel; the list is pre-sized to the count.
         */
        companion object CREATOR : Parcelable.Creator<PaymentDetails> {
            override fun createFromParcel(parcel: Parcel) =
                PaymentDetails(
                    paymentMethods =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt().let { count ->
                                ArrayList<PaymentMethod>(count).apply { repeat(count) { add(PaymentMethod.CREATOR.createFromParcel(parcel)) } }
                            }
                        },
                )

            override fun newArray(size: Int): Array<PaymentDetails?> = arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class PaymentMethod(
        val type: String?,
        val label: String?,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Parcel.writeString accepts null itself, so no flag comes before these strings, and
            // readString in the creator returns null for them again.
            out.writeString(type)
            out.writeString(label)
        }

        companion object CREATOR : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel) =
                PaymentMethod(
                    type = parcel.readString(),
                    label = parcel.readString(),
                )

            override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeInt(if (isInstantBookable) 1 else 0)

        if (routingType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is written as its name and restored with RoutingType.valueOf, which throws
            // IllegalArgumentException if the name matches no constant.
            out.writeString(routingType.name)
        }

        if (paymentDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentDetails.writeToParcel(out, flags)
        }

        if (cancellationPolicies == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cancellationPolicies.size)
            cancellationPolicies.forEach { it.writeToParcel(out, flags) }
        }

        if (paymentRates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paymentRates.size)
            paymentRates.forEach { it.writeToParcel(out, flags) }
        }

        if (costsV2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(costsV2.size)
            // For each entry, the key's enum name is written first, then the value list with its
            // own null flag and size. For example, a map with two keys, one mapped to null and one
            // to a three-item list, writes 1, 2, name, 0, name, 1, 3 and then three cost records.
            for ((key, value) in costsV2) {
                out.writeString(key.name)
                if (value == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(value.size)
                    value.forEach { it.writeToParcel(out, flags) }
                }
            }
        }

        // The receipt and cancellationPolicy come last, each as a flag followed by that object's
        // own parcel data.
        if (receipt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            receipt.writeToParcel(out, flags)
        }

        if (cancellationPolicy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cancellationPolicy.writeToParcel(out, flags)
        }
    }

    /**
     * Kotlin evaluates named arguments in the order they appear, so the argument order below is
     * the read order and must match the field order in writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<BookingDetails> {
        override fun createFromParcel(parcel: Parcel) =
            BookingDetails(
                isAvailable = parcel.readInt() != 0,
                isInstantBookable = parcel.readInt() != 0,
                routingType = if (parcel.readInt() == 0) null else RoutingType.valueOf(parcel.readString()!!),
                paymentDetails = if (parcel.readInt() == 0) null else PaymentDetails.CREATOR.createFromParcel(parcel),
                cancellationPolicies =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt().let { count ->
                            ArrayList<CancellationPolicy>(count).apply { repeat(count) { add(parcelableCreator<CancellationPolicy>().createFromParcel(parcel)) } }
                        }
                    },
                paymentRates =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt().let { count ->
                            ArrayList<BookingEntity.PaymentRate>(count).apply { repeat(count) { add(parcelableCreator<BookingEntity.PaymentRate>().createFromParcel(parcel)) } }
                        }
                    },
                costsV2 =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt().let { count ->
                            LinkedHashMap<CostType, List<BookingEntity.CostEntity>?>(count).apply {
                                repeat(count) {
                                    // The key is read before the value flag because the writer
                                    // writes the name first for each entry.
                                    val key = CostType.valueOf(parcel.readString()!!)
                                    val value =
                                        if (parcel.readInt() == 0) {
                                            null
                                        } else {
                                            parcel.readInt().let { valueCount ->
                                                ArrayList<BookingEntity.CostEntity>(valueCount).apply { repeat(valueCount) { add(parcelableCreator<BookingEntity.CostEntity>().createFromParcel(parcel)) } }
                                            }
                                        }
                                    put(key, value)
                                }
                            }
                        }
                    },
                receipt =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<BookingEntity.PriceReceiptEntity>().createFromParcel(parcel)
                    },
                cancellationPolicy =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<BookingEntity.CancellationPolicyV2Entity>().createFromParcel(
                            parcel,
                        )
                    },
            )

        override fun newArray(size: Int): Array<BookingDetails?> = arrayOfNulls(size)
    }
}

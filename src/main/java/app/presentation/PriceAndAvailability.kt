/*
 * Carries an offer's price and availability across Android Parcels, writing each field by hand in
 * writeToParcel and reading it back through the nested Creator. Each nullable field is written as
 * a presence int, 0 for null and 1 for set, followed by its value only when set; nullable booleans
 * store that value as a second int, 1 or 0. The two non-null booleans are single ints.
 * createFromParcel must read fields in exactly the order writeToParcel writes them, since the
 * parcel holds no field names.
 */
package app.presentation

import android.os.Parcel
import android.os.Parcelable

data class PriceAndAvailability(
    val offerId: String?,
    val isAvailable: Boolean?,
    val isExact: Boolean?,
    val total: Float?,
    val daily: Float?,
    val nights: Int?,
    val isInstantBookable: Boolean,
    val isDiscountAvailable: Boolean,
    val priceBeforeDiscount: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the wire format: offerId, isAvailable, isExact, total, daily, nights,
     * isInstantBookable, isDiscountAvailable, priceBeforeDiscount; adding or reordering a field
     * without matching createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
        out.apply {
            when {
                // For example, isAvailable = false writes 1 then 0, while null writes a single 0,
                // so a null takes one int and a set value two.
                isAvailable == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (isAvailable) 1 else 0)
                }
            }

            when {
                isExact == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (isExact) 1 else 0)
                }
            }

            when {
                total == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeFloat(total)
                }
            }

            when {
                daily == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeFloat(daily)
                }
            }

            when {
                nights == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(nights)
                }
            }

            writeInt(if (isInstantBookable) 1 else 0)
            writeInt(if (isDiscountAvailable) 1 else 0)

            when {
                priceBeforeDiscount == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(priceBeforeDiscount)
                }
            }
        }
    }

    class PriceAndAvailabilityCreator : Parcelable.Creator<PriceAndAvailability> {
        override fun createFromParcel(parcel: Parcel): PriceAndAvailability {
            return PriceAndAvailability(
                parcel.readString(),
                when (parcel.readInt() == 0) {
                    true -> null
                    // The presence int is read first, and only when it is nonzero is the value int
                    // read; any nonzero value becomes true.
                    false -> parcel.readInt() != 0
                },
                when (parcel.readInt() == 0) {
                    true -> null
                    false -> parcel.readInt() != 0
                },
                when (parcel.readInt() == 0) {
                    true -> null
                    false -> parcel.readFloat()
                },
                when (parcel.readInt() == 0) {
                    true -> null
                    false -> parcel.readFloat()
                },
                when (parcel.readInt() == 0) {
                    true -> null
                    false -> parcel.readInt()
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                when (parcel.readInt() == 0) {
                    true -> null
                    false -> parcel.readInt()
                },
            )
        }

        override fun newArray(size: Int): Array<PriceAndAvailability?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PriceAndAvailability> = PriceAndAvailabilityCreator()
    }
}

/*
 * Carries one cancellation fee row and parcels it by hand: writeToParcel writes five fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order.
 */
package booking.presentation

import android.os.Parcel
import android.os.Parcelable

data class CancellationFeePresentationItem(
    val title: String,
    val bookingInfo: String,
    val color: CancellationFeeColor,
    val description: String,
    private var isPastDate: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(bookingInfo)
        // The color is written as its constant name, so renaming a constant stops older parcels
        // from being read, because valueOf throws on an unknown name.
        parcel.writeString(color.name)
        parcel.writeString(description)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isPastDate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancellationFeePresentationItem> {
        override fun createFromParcel(parcel: Parcel): CancellationFeePresentationItem {
            return CancellationFeePresentationItem(
                parcel.readString()!!,
                parcel.readString()!!,
                CancellationFeeColor.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CancellationFeePresentationItem?> {
            return arrayOfNulls(size)
        }
    }
}

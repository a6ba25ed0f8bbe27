/*
 * Carries an error type and message, both nullable, across Android Parcels as two strings.
 */
package app.presentation

import android.os.Parcel
import android.os.Parcelable

data class PriceAndAvailabilityError(
    val type: String?,
    val message: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so neither field needs a presence flag.
        out.writeString(type)
        out.writeString(message)
    }

    class PriceAndAvailabilityErrorCreator : Parcelable.Creator<PriceAndAvailabilityError> {
        override fun createFromParcel(parcel: Parcel): PriceAndAvailabilityError {
            // Reads type then message, matching the write order; swapping either side would swap
            // the two fields.
            return PriceAndAvailabilityError(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PriceAndAvailabilityError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceAndAvailabilityError> =
            PriceAndAvailabilityErrorCreator()
    }
}

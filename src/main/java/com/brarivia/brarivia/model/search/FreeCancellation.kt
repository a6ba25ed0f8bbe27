/*
 * Holds a free cancellation policy as an optional cutoff date and an optional number of days
 * before arrival, and implements Parcelable by hand. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order: the date as a Serializable, then an int flag,
 * then the days value only when the flag is 1.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * An object representing a places free cancellation policy.
 */
@JsonClass(generateAdapter = true)
data class FreeCancellation(val untilDate: Date?,
                            val daysBeforeArrival: Int?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this.untilDate)
        // A plain int cannot carry null, so a flag comes first: 3 days writes 1 then 3, while null
        // writes only 0.
        if (this.daysBeforeArrival == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.daysBeforeArrival)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeCancellation> = object : Parcelable.Creator<FreeCancellation> {

            override fun createFromParcel(parcel: Parcel): FreeCancellation {
                val date = parcel.readSerializable() as Date?
                val daysBeforeArrival: Int? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                return FreeCancellation(date, daysBeforeArrival)
            }

            override fun newArray(size: Int): Array<FreeCancellation?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries a host's name, review score and count, host-since text and image URL, and packs them
 * into an Android Parcel and back in one fixed field order.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostData(
    val name: String?,
    val avgReviewScore: Double?,
    val numberOfReviews: Int?,
    val hostSince: String?,
    val imageUrl: String?
) : Parcelable {
    /**
     * createFromParcel reads in exactly this order, so any field added or moved must change both
     * methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Nullable numbers are prefixed with a presence flag (0 = null, 1 = value follows)
        if (avgReviewScore == null) {
            parcel.writeInt(0)
        } else {
            // For 4.5 this writes int 1 then double 4.5, while a null score writes only int 0.
            parcel.writeInt(1)
            parcel.writeDouble(avgReviewScore)
        }
        if (numberOfReviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfReviews)
        }
        parcel.writeString(hostSince)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HostData> {
        override fun createFromParcel(parcel: Parcel): HostData {
            // Kotlin evaluates these arguments left to right, giving the same read order as
            // writeToParcel.
            return HostData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HostData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HostData> = Creator()
    }
}

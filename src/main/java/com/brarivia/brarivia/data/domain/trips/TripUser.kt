/*
 * Holds a trip user with a required id and optional name, email and picture URL; it is read from
 * JSON through Moshi and passed between Android components as a Parcelable.
 */
package com.brarivia.brarivia.data.domain.trips

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripUser(
    val id: String,
    val name: String?,
    val email: String?,
    val profilePictureUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            writeString(id)
            writeString(name)
            writeString(email)
            writeString(profilePictureUrl)
        }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TripUser> {
        /**
         * Reads fields in the order writeToParcel wrote them; a null id fails on !!.
         */
        override fun createFromParcel(parcel: Parcel) = TripUser(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<TripUser>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripUser> = Creator()
    }
}

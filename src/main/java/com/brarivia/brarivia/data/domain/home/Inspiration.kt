/*
 * Bundles a name, a path and an image URL so they can travel in a Parcel. The writer stores the
 * three strings in a fixed order, and the creator reads them back in that same order.
 */
package com.brarivia.brarivia.data.domain.home

import android.os.Parcel
import android.os.Parcelable

data class Inspiration(
    val name: String,
    val path: String,
    val imageUrl: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(path)
        writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Inspiration> {
        /**
         * Reads must follow the write order. A null string in the parcel makes the !! assertion
         * throw.
         */
        override fun createFromParcel(parcel: Parcel) = Inspiration(
            name = parcel.readString()!!,
            path = parcel.readString()!!,
            imageUrl = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Inspiration?> = arrayOfNulls(size)
    }
}

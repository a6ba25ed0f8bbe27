/*
 * Carries five optional review text fields and makes them Parcelable by hand, so writeToParcel and
 * the Parcel constructor must agree on field order.
 */
package com.brarivia.brarivia.data.domain.review

import android.os.Parcel
import android.os.Parcelable

class Comment(
    val title: String?,
    val general: String?,
    val negative: String?,
    val positive: String?,
    val language: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, so reordering either side swaps fields after
     * unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(general)
        parcel.writeString(negative)
        parcel.writeString(positive)
        parcel.writeString(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one amenity record across Android Parcels by writing and reading its fields by hand in a
 * fixed order. writeToParcel writes the strings directly and the value through writeParcelable. It
 * puts a 0/1 presence marker before count and before details. Creator.createFromParcel reads
 * everything back in the same sequence, so the two sides must change together. Json mirrors the
 * same fields but keeps value untyped.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Amenity(
        val id: String?,
        val unit: String?,
        val format: String?,
        val value: ValueType?,
        val count: Int?,
        val group: String?,
        val location: String?,
        val details: Details?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(unit)
        out.writeString(format)
        out.writeParcelable(value, flags)
        // A 0 marker stands for null, and a 1 is followed by the number, so a count of 3 writes 1
        // and then 3.
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        out.writeString(group)
        out.writeString(location)
        // Details is written inline without its class name, so the reader must use the Details
        // creator instead of readParcelable.
        if (details == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            details.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amenity> = Creator()
    }

    data class Json(
            val id: String?,
            val unit: String?,
            val format: String?,
            val value: Any?,
            val count: Int?,
            val group: String?,
            val location: String?,
            val details: Details?
    )

    class Creator : Parcelable.Creator<Amenity> {
        override fun createFromParcel(input: Parcel): Amenity {
            // Arguments are read in writeToParcel's order, and each readInt marker decides whether
            // the next value is read or left null.
            return Amenity(
                    input.readString(),
                    input.readString(),
                    input.readString(),
                    input.readParcelable(Amenity::class.java.classLoader),
                    if (input.readInt() == 0) null else input.readInt(),
                    input.readString(),
                    input.readString(),
                    if (input.readInt() == 0) null else parcelableCreator<Details>().createFromParcel(input)
            )
        }

        override fun newArray(size: Int): Array<Amenity?> {
            return arrayOfNulls(size)
        }
    }
}

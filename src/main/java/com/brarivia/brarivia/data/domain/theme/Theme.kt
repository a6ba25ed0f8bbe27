/*
 * Holds a theme's names, id, one Photo, a list of Region entries and optional keywords, built
 * either by Moshi from JSON or from an Android Parcel. Theme, Photo and Region each write their
 * fields to a Parcel in a fixed order, and each secondary constructor must read them back in
 * exactly that order, because a Parcel stores no field names. Photo and each Region are nested
 * inline by calling their writeToParcel and createFromParcel directly, so no class marker is
 * stored for them.
 */
package com.brarivia.brarivia.data.domain.theme

import android.os.Parcel
import android.os.Parcelable
import com.brarivia.brarivia.model.SearchQuery
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Theme(
    val name: String?,
    val shortName: String?,
    val id: String,
    val photos: Photo,
    val regions: List<Region>,
    val keywords: List<String>?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. The region count read first sizes
     * the list, and each Region is then read in turn; a null id throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        Photo.createFromParcel(parcel),
        List(parcel.readInt()) { Region.createFromParcel(parcel) },
        parcel.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(id)
        photos.writeToParcel(parcel, flags)
        // Regions are written as a count followed by each entry.
        parcel.writeInt(regions.size)
        for (region in regions) {
            region.writeToParcel(parcel, flags)
        }
        // writeStringList stores a null list as a negative length, so createStringArrayList
        // returns null and keywords keep their nullability.
        parcel.writeStringList(keywords)
    }

    /**
     * Prefers name, then shortName, then an empty string, and treats a blank value as missing, so
     * name " " with shortName "Ski" yields "Ski".
     */
    val safeName: String
        get() = if (name.isNullOrBlank()) {
            if (shortName.isNullOrBlank()) {
                ""
            } else {
                shortName
            }
        } else {
            name
        }

    /**
     * Works like safeName with the order swapped: shortName first, then name, then an empty
     * string.
     */
    val safeShortName: String
        get() = if (shortName.isNullOrBlank()) {
            if (name.isNullOrBlank()) {
                ""
            } else {
                name
            }
        } else {
            shortName
        }

    @JsonClass(generateAdapter = true)
    data class Photo(
        val t: String,
        val l: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(t)
            parcel.writeString(l)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Photo> {
            override fun createFromParcel(parcel: Parcel): Photo {
                return Photo(parcel)
            }

            override fun newArray(size: Int): Array<Photo?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Region(
        val id: Int?,
        val name: String?,
        val query: SearchQuery
    ) : Parcelable {
        /**
         * Reads the presence flag that writeToParcel writes, and takes the second int as the id
         * only when the flag is non-zero. The query is read with this class's loader and must not
         * be null.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readParcelable(Region::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            parcel.writeParcelable(query, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Region> {
            override fun createFromParcel(parcel: Parcel): Region {
                return Region(parcel)
            }

            override fun newArray(size: Int): Array<Region?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Theme> {
        override fun createFromParcel(parcel: Parcel): Theme {
            return Theme(parcel)
        }

        override fun newArray(size: Int): Array<Theme?> {
            return arrayOfNulls(size)
        }
    }
}

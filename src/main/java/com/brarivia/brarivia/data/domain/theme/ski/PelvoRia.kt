/*
 * Models a record with an id, a name, an optional image URL, an optional list of Region entries
 * and a required Details block. Moshi-generated adapters read it from JSON, and it travels between
 * Android components as a Parcelable. Each type writes its fields to the Parcel in a fixed order
 * and reads them back in that same order through a secondary constructor, so the whole tree shares
 * one Parcel cursor. Nullable numbers, the optional friendliness block and the region list are
 * each preceded by an int flag, 0 for null and 1 for present, while strings rely on Parcel's own
 * null handling. A writer and its reader must change together, since adding, removing or
 * reordering a field on one side shifts every later read.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapters use the property names as JSON keys, so renaming a property here also
 * changes the key expected in the JSON.
 */
@JsonClass(generateAdapter = true)
data class PelvoRia(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val regions: List<Region>?,
    val details: Details,
) : Parcelable {
    /**
     * Region has no nullable numbers, so it writes no presence flags; only imageUrl may be null,
     * and Parcel's string methods handle that.
     */
    @JsonClass(generateAdapter = true)
    data class Region(val id: Long, val name: String, val level: Int, val imageUrl: String?) :
        Parcelable {
        /**
         * Reads in the order writeToParcel writes: long id, name, int level, imageUrl. If the
         * parcel holds a null string where name is expected, the !! assertion throws a
         * NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeInt(level)
            parcel.writeString(imageUrl)
        }

        /**
         * Returning 0 declares that the flattened contents hold no file descriptors; every class
         * in this hierarchy returns 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion object CREATOR exposes it on the JVM as a static field called
         * CREATOR, the field the Android runtime looks up to rebuild a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<Region> {
            override fun createFromParcel(parcel: Parcel): Region {
                return Region(parcel)
            }

            /**
             * Only allocates a null-filled array of the requested size, used when an array of this
             * type is read from a parcel.
             */
            override fun newArray(size: Int): Array<Region?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds five required sub-blocks and an optional friendliness block; its parcel layout is just
     * the children's layouts written back to back.
     */
    @JsonClass(generateAdapter = true)
    data class Details(
        val location: Location,
        val altitude: Altitude,
        val slopes: Slopes,
        val quality: Quality,
        val facilities: Facilities,
        val friendliness: Friendliness?,
    ) : Parcelable {

        /**
         * Both coordinates are non-null doubles, so they are written raw with no flags, lat before
         * lng on both sides.
         */
        @JsonClass(generateAdapter = true)
        data class Location(
            val lat: Double,
            val lng: Double
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readDouble(),
                parcel.readDouble()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(lat)
                parcel.writeDouble(lng)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Location> {
                override fun createFromParcel(parcel: Parcel): Location {
                    return Location(parcel)
                }

                override fun newArray(size: Int): Array<Location?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @JsonClass(generateAdapter = true)
        data class Altitude(val min: Int?, val max: Int?, val unit: String?) : Parcelable {
            /**
             * Each nullable Int is read as a flag and then, only when the flag is non-zero, its
             * value, so a null consumes just the flag. Example: min = 1200, max = null and unit =
             * "m" are written as 1, 1200, 0, "m" and read back as Altitude(1200, null, "m").
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

            /**
             * The unit string gets no flag because writeString and readString carry a null
             * themselves.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (min == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(min)
                }
                if (max == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(max)
                }
                parcel.writeString(unit)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Altitude> {
                override fun createFromParcel(parcel: Parcel): Altitude {
                    return Altitude(parcel)
                }

                override fun newArray(size: Int): Array<Altitude?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @JsonClass(generateAdapter = true)
        data class Slopes(
            val beginner: Float?,
            val intermediate: Float?,
            val advanced: Float?,
            val total: Float?,
            val unit: String,
        ) : Parcelable {
            /**
             * Four flag-plus-float pairs come first and unit last; unit is non-null in the model,
             * so a null string at that position throws through the !! assertion.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString()!!
            )

            /**
             * Example: beginner = 12.5, intermediate = null, advanced = 4.0, total = null and unit
             * = "km" produce 1, 12.5, 0, 1, 4.0, 0, "km".
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (beginner == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(beginner)
                }
                if (intermediate == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(intermediate)
                }
                if (advanced == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(advanced)
                }
                if (total == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(total)
                }
                parcel.writeString(unit)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Slopes> {
                override fun createFromParcel(parcel: Parcel): Slopes {
                    return Slopes(parcel)
                }

                override fun newArray(size: Int): Array<Slopes?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The layout is three flag-plus-float pairs with no trailing string.
         */
        @JsonClass(generateAdapter = true)
        data class Quality(
            val slopeVariety: Float?,
            val snowReliability: Float?,
            val sizeRating: Float?,
        ) : Parcelable {
            /**
             * Example: Quality(4.5, null, 3.0) is parcelled as 1, 4.5, 0, 1, 3.0, and this
             * constructor restores the null from the middle 0 flag.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (slopeVariety == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(slopeVariety)
                }

                if (snowReliability == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(snowReliability)
                }

                if (sizeRating == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(sizeRating)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Quality> {
                override fun createFromParcel(parcel: Parcel): Quality {
                    return Quality(parcel)
                }

                override fun newArray(size: Int): Array<Quality?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Uses the same three flag-plus-float layout as Quality, in the order parking, gastronomy,
         * apresSki.
         */
        @JsonClass(generateAdapter = true)
        data class Facilities(
            val parking: Float?,
            val gastronomy: Float?,
            val apresSki: Float?,
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )

            /**
             * The write order must match the read order in the Parcel constructor above, or values
             * land in the wrong properties.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (parking == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(parking)
                }

                if (gastronomy == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(gastronomy)
                }

                if (apresSki == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(apresSki)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Facilities> {
                override fun createFromParcel(parcel: Parcel): Facilities {
                    return Facilities(parcel)
                }

                override fun newArray(size: Int): Array<Facilities?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Uses the same three-pair layout; the flag that says whether a Friendliness block is
         * present at all is written by Details, not here.
         */
        @JsonClass(generateAdapter = true)
        data class Friendliness(
            val family: Float?,
            val beginner: Float?,
            val advanced: Float?,
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (family == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(family)
                }

                if (beginner == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(beginner)
                }

                if (advanced == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(advanced)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Friendliness> {
                override fun createFromParcel(parcel: Parcel): Friendliness {
                    return Friendliness(parcel)
                }

                override fun newArray(size: Int): Array<Friendliness?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Calls each child's creator directly in the order Details.writeToParcel writes them. The
         * five required blocks have no presence flag, so the reader assumes they are always there;
         * friendliness is read only when its flag is non-zero.
         */
        constructor(parcel: Parcel) : this(
            Location.createFromParcel(parcel),
            Altitude.createFromParcel(parcel),
            Slopes.createFromParcel(parcel),
            Quality.createFromParcel(parcel),
            Facilities.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Friendliness.createFromParcel(parcel),
        )

        /**
         * Each child writes at the parcel's current position with no separator or length prefix,
         * so a read only stays aligned if each child consumes exactly what it wrote.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            location.writeToParcel(parcel, flags)
            altitude.writeToParcel(parcel, flags)
            slopes.writeToParcel(parcel, flags)
            quality.writeToParcel(parcel, flags)
            facilities.writeToParcel(parcel, flags)

            // A 0 here means no Friendliness bytes follow, which lets the reader return null
            // without touching the next data.
            if (friendliness == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                friendliness.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Details> {
            override fun createFromParcel(parcel: Parcel): Details {
                return Details(parcel)
            }

            override fun newArray(size: Int): Array<Details?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads id and name with !! because they are non-null in the model, then the regions flag,
     * count and records, and finally Details.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // MutableList calls its initializer once per index in ascending order, so each call
            // consumes the next Region record. Example: two regions are stored as 1, 2, then the
            // fields of region 0, then those of region 1. An empty list is written as 1, 0 and
            // read back as an empty list, unlike null, which writes a single 0.
            MutableList(parcel.readInt()) { Region.createFromParcel(parcel) }
        },
        Details.createFromParcel(parcel),
    )

    /**
     * The field order is id, name, imageUrl, regions, details, and it must mirror the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)

        if (regions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many Region records to
            // consume.
            parcel.writeInt(regions.size)
            regions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // Details comes last, so a new field added after it must also be read after
        // Details.createFromParcel in the constructor.
        details.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets framework code, such as Bundle or Intent extras, rebuild a PelvoRia by running the
     * Parcel constructor over the whole nested layout.
     */
    companion object CREATOR : Parcelable.Creator<PelvoRia> {
        override fun createFromParcel(parcel: Parcel): PelvoRia {
            return PelvoRia(parcel)
        }

        override fun newArray(size: Int): Array<PelvoRia?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one page of PelvoRia search results together with its paging cursor, and lets the whole
 * tree be written to and rebuilt from an Android Parcel. The writing order is fixed by hand:
 * metadata goes first (which is just the cursor, a long and two strings), then an item count, then
 * each item. Every CREATOR must read its fields back in exactly that order.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelvoRiaSearchResponse(
    val metadata: Metadata,
    val resorts: List<PelvoRia>
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PelvoRiaSearchResponse> =
            object : Parcelable.Creator<PelvoRiaSearchResponse> {
                override fun createFromParcel(parcel: Parcel): PelvoRiaSearchResponse =
                    PelvoRiaSearchResponse(
                        metadata = Metadata.CREATOR.createFromParcel(parcel),
                        resorts =
                            mutableListOf<PelvoRia>().apply {
                                // The count written by writeToParcel drives this loop; for two
                                // resorts it reads 2, then decodes two PelvoRia records back to
                                // back.
                                repeat(parcel.readInt()) {
                                    add(PelvoRia.CREATOR.createFromParcel(parcel))
                                }
                            }
                    )

                override fun newArray(size: Int): Array<PelvoRiaSearchResponse?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        metadata.writeToParcel(parcel, flags)
    
        // The size must come before the items, because the reader has no other way to know where
        // the list ends.
        parcel.writeInt(resorts.size)
        resorts.forEach { it.writeToParcel(parcel, flags) }
    }

    @JsonClass(generateAdapter = true)
    data class Metadata(
        val cursor: Cursor
    ) : Parcelable {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Metadata> = object : Parcelable.Creator<Metadata> {
                override fun createFromParcel(parcel: Parcel): Metadata =
                    Metadata(
                        cursor = Metadata.Cursor.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<Metadata?> = arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
    
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            cursor.writeToParcel(parcel, flags)
        }
        /**
         * Paging state for the response: a totalCount plus optional next and previous page
         * strings, which the Parcel carries through as null when they are absent.
         */
        data class Cursor(
            val totalCount: Long,
            val nextPage: String?,
            val previousPage: String?
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Cursor> = object : Parcelable.Creator<Cursor> {
                    // Reads in the same long, string, string order that writeToParcel uses;
                    // swapping any two of them would shift every later field.
                    override fun createFromParcel(parcel: Parcel): Cursor =
                        Cursor(
                            totalCount = parcel.readLong(),
                            nextPage = parcel.readString(),
                            previousPage = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<Cursor?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
        
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(totalCount)
                parcel.writeString(nextPage)
                parcel.writeString(previousPage)
            }
        }
    }

    }

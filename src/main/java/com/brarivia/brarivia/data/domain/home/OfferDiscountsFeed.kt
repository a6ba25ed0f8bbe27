/*
 * Packs a label and its list of offers into a Parcel. The writer stores the label, then the offer
 * count, then each offer through that offer's own writeToParcel. The creator reads everything back
 * in exactly this sequence.
 */
package com.brarivia.brarivia.data.domain.home

import android.os.Parcel
import android.os.Parcelable
import com.brarivia.brarivia.model.search.Offer
import kotlinx.parcelize.parcelableCreator

data class OfferDiscountsFeed(
    val label: String,
    val offers: List<Offer>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(label)
        writeInt(offers.size)
        offers.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<OfferDiscountsFeed> {
        override fun createFromParcel(parcel: Parcel): OfferDiscountsFeed {
            val label = parcel.readString()!!
            // The count sets how many Offer records are read next. For example, a size of 3
            // consumes three consecutive offers.
            val size = parcel.readInt()
            val offers = ArrayList<Offer>(size)
            repeat(size) {
                // Offer's creator reads back the bytes that Offer.writeToParcel wrote.
                offers.add(parcelableCreator<Offer>().createFromParcel(parcel))
            }
            return OfferDiscountsFeed(label = label, offers = offers)
        }

        override fun newArray(size: Int): Array<OfferDiscountsFeed?> = arrayOfNulls(size)
    }
}

/*
 * Holds a status, an error and a message, all optional strings. Instances can be written to and
 * rebuilt from a Parcel by hand, and read from JSON through Moshi's adapter for this class.
 */
package com.brarivia.brarivia.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpressBookingOfferPriceError(
    val status: String?,
    val error: String?,
    val message: String?
) : Parcelable {
  override fun describeContents() = 0

  /**
   * This write order must match the read order in createFromParcel; swapping either side would
   * shuffle the three strings.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(status)
    out.writeString(error)
    out.writeString(message)
  }

  class Creator : Parcelable.Creator<ExpressBookingOfferPriceError> {
    override fun createFromParcel(parcel: Parcel): ExpressBookingOfferPriceError {
      return ExpressBookingOfferPriceError(parcel.readString(), parcel.readString(),
          parcel.readString())
    }

    override fun newArray(size: Int): Array<ExpressBookingOfferPriceError?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<ExpressBookingOfferPriceError> = Creator()
  }
}

/*
 * Carries an optional integer and an optional unit string through an Android Parcel, writing a
 * presence flag before the integer so a null value survives the round trip.
 */
package com.brarivia.brarivia.model

import android.os.Parcel
import android.os.Parcelable

data class UnitValue(
  val value: Int?,
  val unit: String?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    if (value == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(value)
    }
    out.writeString(unit)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UnitValue> = object : Parcelable.Creator<UnitValue> {
      // Reads must mirror writeToParcel exactly: flag, then the integer only when the flag is 1,
      // then the unit string.
      override fun createFromParcel(parcel: Parcel): UnitValue {
        return UnitValue(
          value = if (parcel.readInt() == 0) null else parcel.readInt(),
          unit = parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<UnitValue?> {
        return arrayOfNulls(size)
      }
    }
  }
}

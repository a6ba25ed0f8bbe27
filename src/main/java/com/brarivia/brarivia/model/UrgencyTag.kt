/*
 * Holds six optional strings for one urgency tag, decoded from JSON through Moshi and passed
 * between Android components as a Parcelable.
 */
package com.brarivia.brarivia.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up the class named UrgencyTagJsonAdapter with a Moshi
 * constructor, so that adapter's name and constructor must stay as they are.
 */
@JsonClass(generateAdapter = true)
data class UrgencyTag(
    val id: String?,
    val type: String?,
    val value: String?,
    val tooltip: String?,
    val souType: String?,
    val subType: String?
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Fields go out in constructor order, and createFromParcel reads them back in the same order, so
   * adding or moving a field means changing both.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(type)
    out.writeString(value)
    out.writeString(tooltip)
    out.writeString(souType)
    out.writeString(subType)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UrgencyTag> = object : Parcelable.Creator<UrgencyTag> {
      override fun createFromParcel(parcel: Parcel): UrgencyTag {
        return UrgencyTag(
          id = parcel.readString(),
          type = parcel.readString(),
          value = parcel.readString(),
          tooltip = parcel.readString(),
          souType = parcel.readString(),
          subType = parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<UrgencyTag?> {
        return arrayOfNulls(size)
      }
    }
  }
}

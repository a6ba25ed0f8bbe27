/*
 * Holds the identifier and URL of a notification as a Parcelable, so it can be passed between
 * Android components.
 */
package com.brarivia.brarivia.data.model.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * Data of a notification that opens a URL.
 */
data class OpenUrlData(
  val identifier: String?,
  val url: String?
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<OpenUrlData> {
    override fun createFromParcel(parcel: Parcel): OpenUrlData {
      // Reads the strings in the same order that writeToParcel writes them, identifier first;
      // reversing one side would swap the two fields.
      return OpenUrlData(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<OpenUrlData?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(identifier)
    out.writeString(url)
  }
}

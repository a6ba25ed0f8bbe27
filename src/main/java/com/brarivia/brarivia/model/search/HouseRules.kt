/*
 * Holds house rules as five optional Info entries, each an optional yes/no flag with optional
 * text, plus an optional list of OpenTime name/label pairs, and lets them pass between Android
 * components as Parcelables. Every writeToParcel has a Creator that must read values back in
 * exactly the order they were written. HouseRules nests each Info and OpenTime by calling their
 * own writer and Creator, so the three formats form one stream.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HouseRules(
  val pets: Info?,
  val smoking: Info?,
  val youthGroup: Info?,
  val homeOwnerLocation: Info?,
  val barrierFree: Info?,
  val openTimes: List<OpenTime>?
) : Parcelable {
  @JsonClass(generateAdapter = true)
  data class Info(val isAllowed: Boolean?, val value: String?) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // A leading 0 marks a missing flag, otherwise 1 followed by the flag itself
      if (isAllowed == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeInt(if (isAllowed) 1 else 0)
      }
      out.writeString(value)
    }

    class Creator : Parcelable.Creator<Info> {
      override fun createFromParcel(parcel: Parcel): Info {
        return Info(
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Info> = Creator()
    }
  }

  @JsonClass(generateAdapter = true)
  data class OpenTime(val name: String?, val label: String?) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(name)
      out.writeString(label)
    }

    class Creator : Parcelable.Creator<OpenTime> {
      override fun createFromParcel(parcel: Parcel): OpenTime {
        return OpenTime(parcel.readString(), parcel.readString())
      }

      override fun newArray(size: Int): Array<OpenTime?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<OpenTime> = Creator()
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each nullable field is written as 0 when absent, or as 1 followed by the nested object's own
   * data. For openTimes, the 1 is followed by the count and then each element, with no per-element
   * marker because the element type is non-null.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    if (pets == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      pets.writeToParcel(out, flags)
    }
    if (smoking == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      smoking.writeToParcel(out, flags)
    }
    if (youthGroup == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      youthGroup.writeToParcel(out, flags)
    }
    if (homeOwnerLocation == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      homeOwnerLocation.writeToParcel(out, flags)
    }
    if (barrierFree == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      barrierFree.writeToParcel(out, flags)
    }
    // Two entries become 1, 2 and then two OpenTime records. An empty list becomes 1, 0 and reads
    // back as an empty list, not null.
    if (openTimes == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(openTimes.size)
      for (openTime in openTimes) {
        openTime.writeToParcel(out, flags)
      }
    }
  }

  class Creator : Parcelable.Creator<HouseRules> {
    override fun createFromParcel(parcel: Parcel): HouseRules {
      // Reads in the same order writeToParcel writes: pets, smoking, youthGroup,
      // homeOwnerLocation, barrierFree, then openTimes. Swapping the order on either side
      // misaligns every later field.
      val pets = if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel)
      val smoking = if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel)
      val youthGroup = if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel)
      val homeOwnerLocation = if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel)
      val barrierFree = if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel)
      var openTimes: ArrayList<OpenTime>? = null
      if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        val list = ArrayList<OpenTime>(size)
        repeat(size) {
          list.add(OpenTime.CREATOR.createFromParcel(parcel))
        }
        openTimes = list
      }
      return HouseRules(pets, smoking, youthGroup, homeOwnerLocation, barrierFree, openTimes)
    }

    override fun newArray(size: Int): Array<HouseRules?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HouseRules> = Creator()
  }
}

/*
 * Wraps a filter's raw value in a typed case so it can travel through Android Parcels and back.
 * fromFormat turns an Int, Double or String into Number, Decimal or Text, and any other non-null
 * value into Unknown; toAny unwraps it again. Number and Decimal write a 0/1 presence flag before
 * the value, so their creators must read that flag first. Text relies on the parcel's own null
 * handling for strings.
 */
package com.brarivia.brarivia.data.domain.filter

import android.os.Parcel
import android.os.Parcelable

sealed class FilterValueType : Parcelable {
  data class Number(
      val value: Int?,
  ) : FilterValueType() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // A 0 flag alone marks null. For example, Number(5) writes 1 and then 5, and
      // createFromParcel reads the flag to decide whether a second int follows.
      if (value == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(value)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Number> {
        override fun createFromParcel(parcel: Parcel) =
            Number(if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Number>(size)
      }
    }
  }

  data class Decimal(
      val value: Double?,
  ) : FilterValueType() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      if (value == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeDouble(value)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Decimal> {
        override fun createFromParcel(parcel: Parcel) =
            Decimal(if (parcel.readInt() == 0) null else parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<Decimal>(size)
      }
    }
  }

  data class Text(
      val value: String?,
  ) : FilterValueType() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(value)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Text> {
        override fun createFromParcel(parcel: Parcel) = Text(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Text>(size)
      }
    }
  }

  object Unknown : FilterValueType() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Unknown carries no data but still writes one int, which its CREATOR reads and discards so
      // that reads and writes consume the same amount.
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Unknown> {
      override fun createFromParcel(parcel: Parcel): Unknown {
        parcel.readInt()
        return Unknown
      }

      override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
    }
  }

  companion object {
    /**
     * The checks run in order. An Int never becomes Decimal, and a Long or Float falls through to
     * Unknown.
     */
    fun fromFormat(value: Any?): FilterValueType? = when (value) {
      null -> null
      is Int -> Number(value)
      is Double -> Decimal(value)
      is String -> Text(value)
      else -> Unknown
    }

    /**
     * Unknown comes back as null here.
     */
    fun toAny(valueType: FilterValueType?): Any? = when (valueType) {
      is Number -> valueType.value
      is Decimal -> valueType.value
      is Text -> valueType.value
      else -> null
    }
  }
}

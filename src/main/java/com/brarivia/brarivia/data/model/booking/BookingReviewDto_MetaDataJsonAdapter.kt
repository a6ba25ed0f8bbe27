/*
 * Converts BookingReviewDto.MetaData to and from a JSON object with one nullable key, isSubmitted.
 * fromJson skips unknown keys and tracks in a bit mask whether isSubmitted appeared. If it did
 * not, a constructor found by reflection and cached in constructorRef builds the object with its
 * default.
 */
package com.brarivia.brarivia.data.model.booking

import com.brarivia.brarivia.data.model.booking.BookingReviewDto.MetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BookingReviewDto_MetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<MetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isSubmitted")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSubmitted")

  /**
   * Volatile so that a constructor stored by one thread is seen by others; two threads may each do
   * the lookup before either stores it.
   */
  @Volatile
  private var constructorRef: Constructor<MetaData>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BookingReviewDto.MetaData").append(')')
  }

  override fun fromJson(reader: JsonReader): MetaData {
    var isSubmitted: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isSubmitted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared, so the key was present. An explicit JSON null also clears the
    // bit and yields null, not the default.
    if (mask0 == -2) {
      return MetaData(isSubmitted)
    } else {
      // The property was absent: use the synthetic constructor that applies its default
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
         localConstructor = MetaData::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
             Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 is passed with bit 0 still set, which tells the constructor to use the default for
      // isSubmitted; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          isSubmitted,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSubmitted")
    nullableBooleanAdapter.toJson(writer, value_.isSubmitted)
    writer.endObject()
  }
}

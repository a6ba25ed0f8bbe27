/*
 * Converts BookingReviewDto.Rating to and from a JSON object with one nullable Float key, average.
 * It uses the same mask and reflective-constructor path as the Customer and MetaData adapters.
 */
package com.brarivia.brarivia.data.model.booking

import com.brarivia.brarivia.data.model.booking.BookingReviewDto.Rating
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BookingReviewDto_RatingJsonAdapter(moshi: Moshi) : JsonAdapter<Rating>() {
  private val options: JsonReader.Options = JsonReader.Options.of("average")

  /**
   * The value is held as a Float, so a number such as 4.35 keeps only Float precision.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "average")

  @Volatile
  private var constructorRef: Constructor<Rating>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BookingReviewDto.Rating").append(')')
  }

  override fun fromJson(reader: JsonReader): Rating {
    var average: Float? = null
    // Starts at -1 with every bit set; reading average clears bit 0, giving -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          average = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return Rating(average)
    } else {
      // The property was absent: use the synthetic constructor that applies its default
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // The reflective lookup runs once per adapter instance, the first time average is missing;
      // later calls reuse constructorRef.
      if (localConstructor == null) {
         localConstructor = Rating::class.java.getDeclaredConstructor(Float::class.javaObjectType,
             Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          average,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes the average key, even when its value is null, but rejects a null Rating itself.
   */
  override fun toJson(writer: JsonWriter, value_: Rating?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("average")
    nullableFloatAdapter.toJson(writer, value_.average)
    writer.endObject()
  }
}

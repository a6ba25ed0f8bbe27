/*
 * Converts BookingReviewDto.Customer to and from a JSON object with two nullable keys, isAnonymous
 * and name. fromJson reads the keys in any order and skips unknown ones. It records in a bit mask
 * which known keys appeared, and that mask decides between the plain constructor and a reflective
 * one that fills absent properties with their defaults.
 */
package com.brarivia.brarivia.data.model.booking

import com.brarivia.brarivia.data.model.booking.BookingReviewDto.Customer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BookingReviewDto_CustomerJsonAdapter(moshi: Moshi) : JsonAdapter<Customer>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is isAnonymous and 1 is name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isAnonymous", "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAnonymous")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<Customer>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BookingReviewDto.Customer").append(')')
  }

  override fun fromJson(reader: JsonReader): Customer {
    var isAnonymous: Boolean? = null
    var name: String? = null
    // All bits start set, and each key read clears its bit, so a bit still set marks an absent
    // property. A duplicate key clears the same bit again, and its later value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isAnonymous = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 are both cleared. If only name is present, the mask is -3 and the else
    // branch runs, so isAnonymous gets its default.
    if (mask0 == -4) {
      return Customer(isAnonymous, name)
    } else {
      // Some properties were absent: use the synthetic constructor that applies their defaults
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
         localConstructor = Customer::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
             String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          isAnonymous,
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Customer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAnonymous")
    nullableBooleanAdapter.toJson(writer, value_.isAnonymous)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}

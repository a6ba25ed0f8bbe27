/*
 * Converts BookingDto.FailedPayment to and from a JSON object with two string keys, url and
 * expiresAt. fromJson reads the keys into locals and builds the object only after endObject.
 * toJson writes both keys in a fixed order. Both fields share one String adapter.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDto_FailedPaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingDto.FailedPayment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "expiresAt")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BookingDto.FailedPayment").append(')') }

  override fun fromJson(reader: JsonReader): BookingDto.FailedPayment {
    var url: String? = null
    var expiresAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index in options on a match. On -1 the name is not consumed, so
      // skipName must come before skipValue. A repeated key overwrites the earlier value, and a
      // missing key leaves null.
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> expiresAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingDto.FailedPayment(
        url = url,
        expiresAt = expiresAt,
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingDto.FailedPayment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("expiresAt")
    nullableStringAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }
}

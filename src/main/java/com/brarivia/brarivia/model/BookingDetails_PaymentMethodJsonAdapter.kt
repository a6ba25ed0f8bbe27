/*
 * Converts BookingDetails.PaymentMethod, a pair of optional strings named type and label, to and
 * from JSON. Both properties go through one nullable String adapter. Neither has a declared
 * default, so fromJson calls the constructor directly and needs no bitmask or reflection.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDetails_PaymentMethodJsonAdapter(moshi: Moshi) :
        JsonAdapter<BookingDetails.PaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("BookingDetails.PaymentMethod").append(')')
  }

  override fun fromJson(reader: JsonReader): BookingDetails.PaymentMethod {
    // A key that never appears leaves its property null, the same result as an explicit JSON null.
    var type: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped together with their whole value, including nested objects; if a
      // key repeats, the last value wins.
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> type = nullableStringAdapter.fromJson(reader)
      1 -> label = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BookingDetails.PaymentMethod(
        type = type,
        label = label
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingDetails.PaymentMethod?) {
    // A null root value throws; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}

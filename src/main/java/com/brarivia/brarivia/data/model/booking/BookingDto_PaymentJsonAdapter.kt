/*
 * Converts BookingDto.Payment to and from a JSON object with string label and url keys and a
 * nested failedPayment object. The nested object goes to the adapter Moshi resolves for
 * BookingDto.FailedPayment, so that adapter's own keys and skipping rules apply inside it.
 * fromJson gathers all three into nullable locals and builds the object after the closing brace.
 * toJson writes label, url and failedPayment in that order.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDto_PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingDto.Payment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "url", "failedPayment")

  /**
   * Shared by label and url. The "label" argument only names the property for Moshi's lookup
   * errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableFailedPaymentAdapter: JsonAdapter<BookingDto.FailedPayment?> =
      moshi.adapter(BookingDto.FailedPayment::class.java, emptySet(), "failedPayment")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BookingDto.Payment").append(')') }

  override fun fromJson(reader: JsonReader): BookingDto.Payment {
    var label: String? = null
    var url: String? = null
    var failedPayment: BookingDto.FailedPayment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> failedPayment = nullableFailedPaymentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingDto.Payment(
        label = label,
        url = url,
        failedPayment = failedPayment,
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingDto.Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    // A null failedPayment is passed as null to the nested adapter. Whether the key then appears
    // depends on the writer's serializeNulls setting.
    writer.name("failedPayment")
    nullableFailedPaymentAdapter.toJson(writer, value_.failedPayment)
    writer.endObject()
  }
}

/*
 * Converts BookingDto.PaymentDueDateDto to and from a JSON object with a type key, read through a
 * PaymentDueDateType adapter, and a date key, read as java.util.Date. Both adapters come from the
 * Moshi instance passed in, so it must be able to supply them when this adapter is built. fromJson
 * fills nullable locals and builds the object after endObject. toJson writes type, then date.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class BookingDto_PaymentDueDateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingDto.PaymentDueDateDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "date")

  private val nullablePaymentDueDateTypeAdapter: JsonAdapter<PaymentDueDateType?> =
      moshi.adapter(PaymentDueDateType::class.java, emptySet(), "type")

  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "date")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BookingDto.PaymentDueDateDto").append(')') }

  override fun fromJson(reader: JsonReader): BookingDto.PaymentDueDateDto {
    var type: PaymentDueDateType? = null
    var date: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullablePaymentDueDateTypeAdapter.fromJson(reader)
        // A later duplicate date key replaces the earlier one.
        1 -> date = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingDto.PaymentDueDateDto(
        type = type,
        date = date,
    )
  }

  /**
   * A null value throws, so callers that may hold null need the nullSafe wrapper named in the
   * message.
   */
  override fun toJson(writer: JsonWriter, value_: BookingDto.PaymentDueDateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullablePaymentDueDateTypeAdapter.toJson(writer, value_.type)
    writer.name("date")
    nullableDateAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}

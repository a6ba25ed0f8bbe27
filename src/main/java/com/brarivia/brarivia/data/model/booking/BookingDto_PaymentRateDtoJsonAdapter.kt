/*
 * Converts BookingDto.PaymentRateDto to and from a JSON object with two nested objects, dueDate
 * and price. It holds no conversion logic of its own for them. Each value is passed whole to the
 * adapter Moshi resolves for BookingDto.PaymentDueDateDto or BookingDto.PriceDto, so a change to
 * those shapes is made in their adapters. Missing keys leave null, and unknown keys are skipped
 * along with their whole value, nested or not.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDto_PaymentRateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingDto.PaymentRateDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dueDate", "price")

  private val nullablePaymentDueDateDtoAdapter: JsonAdapter<BookingDto.PaymentDueDateDto?> =
      moshi.adapter(BookingDto.PaymentDueDateDto::class.java, emptySet(), "dueDate")

  private val nullablePriceDtoAdapter: JsonAdapter<BookingDto.PriceDto?> =
      moshi.adapter(BookingDto.PriceDto::class.java, emptySet(), "price")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BookingDto.PaymentRateDto").append(')') }

  override fun fromJson(reader: JsonReader): BookingDto.PaymentRateDto {
    var dueDate: BookingDto.PaymentDueDateDto? = null
    var price: BookingDto.PriceDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dueDate = nullablePaymentDueDateDtoAdapter.fromJson(reader)
        1 -> price = nullablePriceDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingDto.PaymentRateDto(
        dueDate = dueDate,
        price = price,
    )
  }

  /**
   * Writing order is always dueDate, then price, whatever order the keys were read in.
   */
  override fun toJson(writer: JsonWriter, value_: BookingDto.PaymentRateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dueDate")
    nullablePaymentDueDateDtoAdapter.toJson(writer, value_.dueDate)
    writer.name("price")
    nullablePriceDtoAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}

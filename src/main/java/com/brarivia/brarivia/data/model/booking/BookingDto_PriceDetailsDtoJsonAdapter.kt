/*
 * Converts BookingDto.PriceDetailsDto to and from a JSON object pairing a string label with a
 * nested price object. label goes through Moshi's String adapter and price through the adapter
 * resolved for BookingDto.PriceDto. fromJson keeps both as nullable locals until endObject and
 * then builds the object. toJson writes label, then price.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDto_PriceDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingDto.PriceDetailsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "price")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullablePriceDtoAdapter: JsonAdapter<BookingDto.PriceDto?> =
      moshi.adapter(BookingDto.PriceDto::class.java, emptySet(), "price")

  /**
   * 48 is the exact length: 21 for GeneratedJsonAdapter(, 26 for BookingDto.PriceDetailsDto and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BookingDto.PriceDetailsDto").append(')') }

  override fun fromJson(reader: JsonReader): BookingDto.PriceDetailsDto {
    var label: String? = null
    var price: BookingDto.PriceDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys can arrive in any order. Each match index maps to one local, so
      // {"price":{...},"label":"x"} fills both.
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> price = nullablePriceDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingDto.PriceDetailsDto(
        label = label,
        price = price,
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingDto.PriceDetailsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("price")
    nullablePriceDtoAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}

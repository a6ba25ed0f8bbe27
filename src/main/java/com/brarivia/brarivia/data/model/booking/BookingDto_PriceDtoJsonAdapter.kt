/*
 * Converts BookingDto.PriceDto to and from a JSON object holding two values of the same type,
 * local and original. One BookingDto.PriceValueDto adapter from Moshi serves both keys. fromJson
 * keeps them apart only by the index selectName returns: 0 for local, 1 for original. The object
 * is built after endObject, and toJson writes local, then original.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDto_PriceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingDto.PriceDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("local", "original")

  private val nullablePriceValueDtoAdapter: JsonAdapter<BookingDto.PriceValueDto?> =
      moshi.adapter(BookingDto.PriceValueDto::class.java, emptySet(), "local")

  /**
   * 41 is the exact length: 21 for the prefix, 19 for BookingDto.PriceDto and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BookingDto.PriceDto").append(')') }

  override fun fromJson(reader: JsonReader): BookingDto.PriceDto {
    var local: BookingDto.PriceValueDto? = null
    var original: BookingDto.PriceValueDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> local = nullablePriceValueDtoAdapter.fromJson(reader)
        1 -> original = nullablePriceValueDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingDto.PriceDto(
        local = local,
        original = original,
    )
  }

  /**
   * Throws on a null value instead of writing JSON null, so nullable call sites need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BookingDto.PriceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("local")
    nullablePriceValueDtoAdapter.toJson(writer, value_.local)
    writer.name("original")
    nullablePriceValueDtoAdapter.toJson(writer, value_.original)
    writer.endObject()
  }
}

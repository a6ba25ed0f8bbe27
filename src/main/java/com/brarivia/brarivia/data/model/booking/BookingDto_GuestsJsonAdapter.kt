/*
 * Converts BookingDto.Guests to and from a JSON object holding two integer counts, adults and
 * kids, using one nullable Int adapter for both.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDto_GuestsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingDto.Guests>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adults", "kids")

  /**
   * javaObjectType asks for the boxed Integer adapter, so the value can be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "adults")

  /**
   * Capacity 39 is the exact length of the string: 21 for the prefix, 17 for BookingDto.Guests and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BookingDto.Guests").append(')') }

  /**
   * Reading {"adults": 2, "extra": true} gives adults 2 and kids null, because extra is skipped
   * and kids never appears.
   */
  override fun fromJson(reader: JsonReader): BookingDto.Guests {
    var adults: Int? = null
    var kids: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adults = nullableIntAdapter.fromJson(reader)
        1 -> kids = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingDto.Guests(
        adults = adults,
        kids = kids,
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingDto.Guests?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adults")
    nullableIntAdapter.toJson(writer, value_.adults)
    writer.name("kids")
    nullableIntAdapter.toJson(writer, value_.kids)
    writer.endObject()
  }
}

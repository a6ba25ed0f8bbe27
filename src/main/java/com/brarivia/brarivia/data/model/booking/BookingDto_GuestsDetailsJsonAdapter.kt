/*
 * Converts BookingDto.GuestsDetails to and from a JSON object whose adults, babies and children
 * keys each hold a list of BookingDto.Age. One list adapter from Moshi serves all three keys.
 * fromJson collects them into nullable locals and builds the object once the object is closed.
 * toJson writes the keys back in the same order.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingDto_GuestsDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingDto.GuestsDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adults", "babies", "children")

  /**
   * A parameterized List<Age> type is built because List::class.java alone would lose the element
   * type. Converting each Age is left to whatever adapter Moshi resolves for it.
   */
  private val nullableListOfAgeAdapter: JsonAdapter<List<BookingDto.Age>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingDto.Age::class.java),
      emptySet(),
      "adults"
      )

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BookingDto.GuestsDetails").append(')') }

  /**
   * Unknown keys are skipped and absent ones stay null, so an empty object {} yields all three
   * lists as null.
   */
  override fun fromJson(reader: JsonReader): BookingDto.GuestsDetails {
    var adults: List<BookingDto.Age>? = null
    var babies: List<BookingDto.Age>? = null
    var children: List<BookingDto.Age>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adults = nullableListOfAgeAdapter.fromJson(reader)
        1 -> babies = nullableListOfAgeAdapter.fromJson(reader)
        2 -> children = nullableListOfAgeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingDto.GuestsDetails(
        adults = adults,
        babies = babies,
        children = children,
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingDto.GuestsDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adults")
    nullableListOfAgeAdapter.toJson(writer, value_.adults)
    writer.name("babies")
    nullableListOfAgeAdapter.toJson(writer, value_.babies)
    writer.name("children")
    nullableListOfAgeAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}

/*
 * Converts CheckinCheckout.Time to and from a JSON object with the string keys from and to.
 * Reading accepts the keys in any order, skips unknown ones, and leaves absent ones null. Writing
 * always emits from before to.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckinCheckout_TimeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckinCheckout.Time>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  /**
   * One nullable string adapter is shared by from and to, so a JSON null is read as a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "from")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckinCheckout.Time").append(')') }

  override fun fromJson(reader: JsonReader): CheckinCheckout.Time {
    reader.beginObject()
    var from: String? = null
    var to: String? = null
    while (reader.hasNext()) {
      // Index 0 is from and 1 is to, following the order given to Options.of.
      when (reader.selectName(options)) {
        0 -> from = nullableStringAdapter.fromJson(reader)
        1 -> to = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckinCheckout.Time(
        from = from,
        to = to
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckinCheckout.Time?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    nullableStringAdapter.toJson(writer, value.from)
    writer.name("to")
    nullableStringAdapter.toJson(writer, value.to)
    writer.endObject()
  }
}

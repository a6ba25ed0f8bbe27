/*
 * Converts SouTag to and from a JSON object with string fields "id" and "value". Reading matches
 * keys by index through a prebuilt options table, skips unknown keys and leaves absent ones null.
 * Writing always emits both keys, whether or not their values are null.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SouTagJsonAdapter(moshi: Moshi) : JsonAdapter<SouTag>() {
  /**
   * Index order here drives the when branches in fromJson: 0 is id, 1 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("SouTag").append(')') }

  public override fun fromJson(reader: JsonReader): SouTag {
    reader.beginObject(
      )
    var id: String? = null
    var value: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)

        1 -> value = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SouTag(
        id = id,
        value = value
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: SouTag?) {
    // Null input is rejected here; wrapping this adapter with nullSafe() writes JSON null instead.
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, `value_`.id)
    writer.name("value")
    nullableStringAdapter.toJson(writer, `value_`.value)
    writer.endObject()
  }
}

/*
 * Maps HouseRules.OpenTime to a JSON object with the keys name and label, both handled by a single
 * Moshi String adapter. fromJson accepts the keys in any order and leaves a missing one null,
 * while toJson always writes name and then label.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HouseRules_OpenTimeJsonAdapter(moshi: Moshi) : JsonAdapter<HouseRules.OpenTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label")

  /**
   * Requested under the name "name" but reused for label as well, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HouseRules.OpenTime").append(')') }

  /**
   * For example, {"label":"a","extra":1} yields OpenTime(name = null, label = "a"), and extra is
   * skipped by the -1 branch.
   */
  public override fun fromJson(reader: JsonReader): HouseRules.OpenTime {
    var name: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that the reader ends up after this object, where an enclosing
    // list adapter expects it.
    reader.endObject()
    return HouseRules.OpenTime(
        name = name,
        label = label
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HouseRules.OpenTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}

/*
 * Converts UrgencyTag to and from a JSON object by hand, matching keys against a fixed name table
 * and passing each value to one shared nullable string adapter. fromJson gathers fields into
 * locals and builds the tag only after the object closes, while toJson writes all six keys in a
 * fixed order.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UrgencyTagJsonAdapter(moshi: Moshi) : JsonAdapter<UrgencyTag>() {
  /**
   * Each name's position here is its branch number in fromJson, so reordering these names without
   * changing the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "value",
      "tooltip", "souType", "subType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String {
    return StringBuilder(32).append("GeneratedJsonAdapter(").append("UrgencyTag").append(')').toString()
  }

  override fun fromJson(reader: JsonReader): UrgencyTag {
    var id: String? = null
    var type: String? = null
    var value: String? = null
    var tooltip: String? = null
    var souType: String? = null
    var subType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options gives -1 and is skipped, a key absent from the input leaves its
      // field null, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> value = nullableStringAdapter.fromJson(reader)
        3 -> tooltip = nullableStringAdapter.fromJson(reader)
        4 -> souType = nullableStringAdapter.fromJson(reader)
        5 -> subType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return UrgencyTag(
        id = id,
        type = type,
        value = value,
        tooltip = tooltip,
        souType = souType,
        subType = subType
    )
  }

  override fun toJson(writer: JsonWriter, tag: UrgencyTag?) {
    // A null tag is rejected, so callers that need null written must wrap this adapter with
    // nullSafe.
    if (tag == null) {
      throw NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, tag.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, tag.type)
    writer.name("value")
    nullableStringAdapter.toJson(writer, tag.value)
    writer.name("tooltip")
    nullableStringAdapter.toJson(writer, tag.tooltip)
    writer.name("souType")
    nullableStringAdapter.toJson(writer, tag.souType)
    writer.name("subType")
    nullableStringAdapter.toJson(writer, tag.subType)
    writer.endObject()
  }
}

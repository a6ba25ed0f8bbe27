/*
 * Reads and writes a PelvoRia.Region as a JSON object keyed id, name, level and imageUrl. fromJson
 * stores each recognised field in a local during one pass and checks the three required ones only
 * after endObject, while toJson writes all four keys in a fixed order. The delegate adapters come
 * from the Moshi instance once, at construction, and are reused by every call.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelvoRia_RegionJsonAdapter(moshi: Moshi) : JsonAdapter<PelvoRia.Region>() {
  /**
   * selectName returns the position of a matched key in this list, so the branches 0 to 3 below
   * must stay in the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "level", "imageUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PelvoRia.Region").append(')') }

  public override fun fromJson(reader: JsonReader): PelvoRia.Region {
    var _reader: JsonReader = reader
    var id: Long? = null
    var name: String? = null
    var level: Int? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A repeated key overwrites the earlier value; an explicit JSON null for id, name or level
        // fails here, but an absent key fails only after the loop.
        0 -> id = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id",
          _reader)
        1 -> name = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("name",
          "name", _reader)
        2 -> level = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("level", "level",
          _reader)
        // A JSON null and a missing key both leave imageUrl null, so the two cases can't be told
        // apart afterwards.
        3 -> imageUrl = nullableStringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // For example, {"id":3,"name":"x"} ends the loop with level still null and throws
    // missingProperty for level.
    return PelvoRia.Region(
      id = id ?: throw Util.missingProperty("id", "id", _reader),
      name = name ?: throw Util.missingProperty("name", "name", _reader),
      level = level ?: throw Util.missingProperty("level", "level", _reader),
      imageUrl = imageUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PelvoRia.Region?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}

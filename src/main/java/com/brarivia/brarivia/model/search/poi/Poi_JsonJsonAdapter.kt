/*
 * Converts Poi.Json to and from JSON. Three delegate adapters are built once in the constructor
 * and reused: plain strings, the qualified details string, and Poi.Location. fromJson accepts keys
 * in any order and ignores unknown ones; toJson writes all seven keys in one fixed order.
 */
package com.brarivia.brarivia.model.search.poi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dev.zacsweers.moshix.adapters.JsonString

/**
 * Reads details through its @JsonString qualifier, taken from the annotated adapter field, so the
 * nested details object arrives as its raw JSON text.
 */
public class Poi_JsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Poi.Json>() {
  /**
   * The order must match the when branches in fromJson: selectName returns a key's index here, 3
   * for "details", or -1 for a key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "details",
      "distance", "unit", "location")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @field:JsonString
  private val nullableStringAtJsonStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
      "nullableStringAtJsonStringAdapter"), "details")

  private val nullableLocationAdapter: JsonAdapter<Poi.Location?> =
      moshi.adapter(Poi.Location::class.java, emptySet(), "location")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Poi.Json").append(')') }

  public override fun fromJson(reader: JsonReader): Poi.Json {
    // Every local starts null, so an absent key leaves that property null, and a repeated key
    // keeps its last value.
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var details: String? = null
    var distance: String? = null
    var unit: String? = null
    var location: Poi.Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        3 -> details = nullableStringAtJsonStringAdapter.fromJson(reader)
        4 -> distance = nullableStringAdapter.fromJson(reader)
        5 -> unit = nullableStringAdapter.fromJson(reader)
        6 -> location = nullableLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unknown key and skipValue its whole value,
          // nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Poi.Json(
        id = id,
        name = name,
        type = type,
        details = details,
        distance = distance,
        unit = unit,
        location = location
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Poi.Json?) {
    if (value_ == null) {
      // Null is refused here; nullSafe() wraps the adapter to write JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("details")
    nullableStringAtJsonStringAdapter.toJson(writer, value_.details)
    writer.name("distance")
    nullableStringAdapter.toJson(writer, value_.distance)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}

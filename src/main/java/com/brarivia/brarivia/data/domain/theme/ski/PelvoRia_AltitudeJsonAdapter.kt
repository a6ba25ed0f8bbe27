/*
 * Converts PelvoRia.Details.Altitude to and from a JSON object with optional min, max and unit
 * keys. This adapter has no required fields, so neither an absent key nor a null value causes an
 * error on read. An empty object {} yields an Altitude with all three values null.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PelvoRia_AltitudeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PelvoRia.Details.Altitude>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "unit")

  /**
   * The boxed Integer type lets the adapter accept and return null, and the same instance serves
   * both min and max.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "min")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unit")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PelvoRia.Altitude").append(')') }

  public override fun fromJson(reader: JsonReader): PelvoRia.Details.Altitude {
    var min: Int? = null
    var max: Int? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps the last value; for example, {"min":1,"min":2} reads min as 2.
        0 -> min = nullableIntAdapter.fromJson(reader) 
        1 -> max = nullableIntAdapter.fromJson(reader) 
        2 -> unit = nullableStringAdapter.fromJson(reader) 
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PelvoRia.Details.Altitude(
        min = min,
        max = max,
        unit = unit
    )
  }

  /**
   * Each of the three keys is written in a fixed order, even when its value is null.
   */
  public override fun toJson(writer: JsonWriter, value_: PelvoRia.Details.Altitude?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    nullableIntAdapter.toJson(writer, value_.min)
    writer.name("max")
    nullableIntAdapter.toJson(writer, value_.max)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }
}

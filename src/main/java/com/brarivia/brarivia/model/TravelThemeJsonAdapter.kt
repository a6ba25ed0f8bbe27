/*
 * Reads and writes TravelTheme as a JSON object keyed "id", "name" and "regions". Each key is
 * matched by index through the options table and handed to a nullable delegate adapter. Unknown
 * keys are skipped and missing ones stay null, so an empty object yields a TravelTheme with all
 * fields null.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TravelThemeJsonAdapter(moshi: Moshi) : JsonAdapter<TravelTheme>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "regions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Requested as the parameterized type List<String> so Moshi supplies an adapter for string lists
   * rather than a raw List.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "regions")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TravelTheme").append(')') }

  public override fun fromJson(reader: JsonReader): TravelTheme {
    reader.beginObject(
      )
    var id: String? = null
    var name: String? = null
    var regions: List<String>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)

        1 -> name = nullableStringAdapter.fromJson(reader)

        // Case 2 is the third option, "regions"; reordering the options list would send values to
        // the wrong fields.
        2 -> regions = nullableListOfStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TravelTheme(
        id = id,
        name = name,
        regions = regions
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: TravelTheme?) {
    // Writing null throws; call nullSafe() on this adapter to emit JSON null instead.
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, `value_`.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, `value_`.name)
    // Regions is written even when null, so the output always carries all three keys.
    writer.name("regions")
    nullableListOfStringAdapter.toJson(writer, `value_`.regions)
    writer.endObject()
  }
}

/*
 * Converts an unknown-kind details object to and from a JSON object whose single required key
 * holds a string. fromJson skips every other key and fails unless jsonValue is present and
 * non-null; toJson writes back only that key.
 */
package com.brarivia.brarivia.model.search.poi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PoiDetails_UnknownJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PoiDetails.Unknown>() {
  private val options: JsonReader.Options = JsonReader.Options.of("jsonValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "jsonValue")

  /**
   * Capacity 40 equals the result length: 21 prefix characters, 18 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PoiDetails.Unknown").append(')') }

  public override fun fromJson(reader: JsonReader): PoiDetails.Unknown {
    var jsonValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, whereas an absent key fails only after the
        // whole object has been read.
        0 -> jsonValue = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("jsonValue", "jsonValue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PoiDetails.Unknown(
        jsonValue = jsonValue ?: throw Util.missingProperty("jsonValue", "jsonValue", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PoiDetails.Unknown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonValue")
    stringAdapter.toJson(writer, value_.jsonValue)
    writer.endObject()
  }
}

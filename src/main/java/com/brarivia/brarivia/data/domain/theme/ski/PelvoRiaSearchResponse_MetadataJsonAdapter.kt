/*
 * Converts PelvoRiaSearchResponse.Metadata to and from a JSON object whose only recognised key is
 * cursor. The cursor value is handed to the adapter Moshi provides for Metadata.Cursor. Any other
 * keys are skipped, and the cursor is required.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PelvoRiaSearchResponse_MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PelvoRiaSearchResponse.Metadata>() {
  /**
   * With a single entry in the options, selectName yields 0 for cursor and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cursor")

  private val cursorAdapter: JsonAdapter<PelvoRiaSearchResponse.Metadata.Cursor> =
      moshi.adapter(PelvoRiaSearchResponse.Metadata.Cursor::class.java, emptySet(), "cursor")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PelvoRiaSearchResponse.Metadata").append(')') }

  public override fun fromJson(reader: JsonReader): PelvoRiaSearchResponse.Metadata {
    var cursor: PelvoRiaSearchResponse.Metadata.Cursor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null cursor throws here. An object without the key, such as {}, instead
        // fails with missingProperty after endObject.
        0 -> cursor = cursorAdapter.fromJson(reader) ?: throw unexpectedNull("cursor", "cursor",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PelvoRiaSearchResponse.Metadata(
        cursor = cursor ?: throw missingProperty("cursor", "cursor", reader)
    )
  }

  /**
   * Writes exactly one key, so any extra keys skipped on read are lost on a round trip.
   */
  public override fun toJson(writer: JsonWriter, value_: PelvoRiaSearchResponse.Metadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cursor")
    cursorAdapter.toJson(writer, value_.cursor)
    writer.endObject()
  }
}

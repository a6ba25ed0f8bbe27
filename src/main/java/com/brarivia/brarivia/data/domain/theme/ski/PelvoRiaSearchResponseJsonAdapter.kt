/*
 * Converts a PelvoRiaSearchResponse to and from a JSON object holding a metadata object and a
 * resorts array. The nested values go to adapters that Moshi provides for Metadata and for a list
 * of PelvoRia. Both keys are required when reading, unknown keys are skipped, and writing emits
 * metadata and then resorts.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PelvoRiaSearchResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PelvoRiaSearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metadata", "resorts")

  private val metadataAdapter: JsonAdapter<PelvoRiaSearchResponse.Metadata> =
      moshi.adapter(PelvoRiaSearchResponse.Metadata::class.java, emptySet(), "metadata")

  private val listOfPelvoRiaAdapter: JsonAdapter<List<PelvoRia>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PelvoRia::class.java), emptySet(),
      "resorts")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PelvoRiaSearchResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PelvoRiaSearchResponse {
    var metadata: PelvoRiaSearchResponse.Metadata? = null
    var resorts: List<PelvoRia>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A value of "metadata": null or "resorts": null fails at once with unexpectedNull,
        // whereas "resorts": [] is accepted as an empty list.
        0 -> metadata = metadataAdapter.fromJson(reader) ?: throw unexpectedNull("metadata",
            "metadata", reader)
        1 -> resorts = listOfPelvoRiaAdapter.fromJson(reader) ?: throw unexpectedNull("resorts",
            "resorts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is reported only here, after endObject, so missing metadata fails even when
    // resorts parsed without error.
    return PelvoRiaSearchResponse(
        metadata = metadata ?: throw missingProperty("metadata", "metadata", reader),
        resorts = resorts ?: throw missingProperty("resorts", "resorts", reader)
    )
  }

  /**
   * Both fields are non-null in the model, so this method never writes a null value for either
   * key.
   */
  public override fun toJson(writer: JsonWriter, value_: PelvoRiaSearchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("resorts")
    listOfPelvoRiaAdapter.toJson(writer, value_.resorts)
    writer.endObject()
  }
}

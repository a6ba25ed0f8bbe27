/*
 * Converts a PelvoRia to and from a JSON object with the keys id, name, imageUrl, regions and
 * details, handing each value to an adapter taken from the Moshi instance at construction.
 * fromJson collects fields into local nullable variables while reading keys in any order. It
 * checks the required fields only after the whole object has been consumed. toJson writes the same
 * five keys in a fixed order.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia.Details
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia.Region
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PelvoRiaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PelvoRia>() {
  /**
   * Each name's position in this list is the branch number that fromJson matches on, so reordering
   * the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "imageUrl",
      "regions", "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  private val nullableListOfRegionAdapter: JsonAdapter<List<Region>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Region::class.java), emptySet(),
      "regions")

  private val detailsAdapter: JsonAdapter<Details> = moshi.adapter(Details::class.java,
      emptySet(), "details")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PelvoRia").append(')') }

  public override fun fromJson(reader: JsonReader): PelvoRia {
    var id: String? = null
    var name: String? = null
    var imageUrl: String? = null
    var regions: List<Region>? = null
    var details: Details? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id, name and details reject an explicit JSON null here, while imageUrl and regions
        // accept it; a repeated key overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> regions = nullableListOfRegionAdapter.fromJson(reader) 
        4 -> details = detailsAdapter.fromJson(reader) ?: throw unexpectedNull("details", "details",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails here with missingProperty; for example,
    // {"id":"a","name":"b"} fails on details.
    return PelvoRia(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        imageUrl = imageUrl,
        regions = regions,
        details = details ?: throw missingProperty("details", "details", reader)
    )
  }

  /**
   * Accepts only a non-null PelvoRia. The optional imageUrl and regions are passed through as
   * null, and whether those keys appear in the output then depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, value_: PelvoRia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("regions")
    nullableListOfRegionAdapter.toJson(writer, value_.regions)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}

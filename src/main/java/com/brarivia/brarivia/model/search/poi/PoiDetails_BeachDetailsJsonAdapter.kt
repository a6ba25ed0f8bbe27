/*
 * Reads and writes PoiDetails.BeachDetails as a JSON object with five nullable fields, passing
 * each field to a Moshi adapter that is built once in the constructor. fromJson matches each key
 * by its index in a fixed options list, skips unknown keys and leaves absent fields null. toJson
 * writes all five names in a fixed order, including null ones.
 */
package com.brarivia.brarivia.model.search.poi

import com.brarivia.brarivia.model.search.Value
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PoiDetails_BeachDetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<PoiDetails.BeachDetails>() {
  /**
   * The order of these names sets the indices that selectName returns, so the when branches in
   * fromJson must follow the same order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("properties", "facilities", "area", "activities", "audience")

  private val nullablePropertiesAdapter: JsonAdapter<PoiDetails.BeachDetails.Properties?> =
      moshi.adapter(PoiDetails.BeachDetails.Properties::class.java, emptySet(), "properties")

  private val nullableFacilitiesAdapter: JsonAdapter<PoiDetails.BeachDetails.Facilities?> =
      moshi.adapter(PoiDetails.BeachDetails.Facilities::class.java, emptySet(), "facilities")

  private val nullableAreaAdapter: JsonAdapter<PoiDetails.BeachDetails.Area?> =
      moshi.adapter(PoiDetails.BeachDetails.Area::class.java, emptySet(), "area")

  /**
   * Shared by activities and audience, since both fields are List<Value>.
   */
  private val nullableListOfValueAdapter: JsonAdapter<List<Value>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Value::class.java), emptySet(),
          "activities")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PoiDetails.BeachDetails").append(')') }

  public override fun fromJson(reader: JsonReader): PoiDetails.BeachDetails {
    var properties: PoiDetails.BeachDetails.Properties? = null
    var facilities: PoiDetails.BeachDetails.Facilities? = null
    var area: PoiDetails.BeachDetails.Area? = null
    var activities: List<Value>? = null
    var audience: List<Value>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the option's index or -1; for example, a "rating" key returns -1 and
      // takes the skip branch.
      when (reader.selectName(options)) {
        0 -> properties = nullablePropertiesAdapter.fromJson(reader)
        1 -> facilities = nullableFacilitiesAdapter.fromJson(reader)
        2 -> area = nullableAreaAdapter.fromJson(reader)
        3 -> activities = nullableListOfValueAdapter.fromJson(reader)
        // If a key appears twice, the later value overwrites the earlier one.
        4 -> audience = nullableListOfValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field whose key never appeared stays null.
    return PoiDetails.BeachDetails(
        properties = properties,
        facilities = facilities,
        area = area,
        activities = activities,
        audience = audience,
    )
  }

  public override fun toJson(writer: JsonWriter, detailsProperty: PoiDetails.BeachDetails?) {
    if (detailsProperty == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields still get their name written; whether it shows in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("properties")
    nullablePropertiesAdapter.toJson(writer, detailsProperty.properties)
    writer.name("facilities")
    nullableFacilitiesAdapter.toJson(writer, detailsProperty.facilities)
    writer.name("area")
    nullableAreaAdapter.toJson(writer, detailsProperty.area)
    writer.name("activities")
    nullableListOfValueAdapter.toJson(writer, detailsProperty.activities)
    writer.name("audience")
    nullableListOfValueAdapter.toJson(writer, detailsProperty.audience)
    writer.endObject()
  }
}

/*
 * Converts ski-area details to and from a JSON object with seven optional keys. fromJson reads the
 * object once, maps each key to an index through the options table, hands the value to a nested
 * adapter obtained from the supplied Moshi and builds the result at the end. toJson writes the
 * same seven keys in a fixed order through the same adapters. The order in options must match the
 * when branches, so adding a key means changing both.
 */
package com.brarivia.brarivia.model.search.poi

import com.brarivia.brarivia.model.search.Value
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PoiDetails_SkiAreaDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PoiDetails.SkiAreaDetails>() {
  /**
   * Index 0 is height through index 6 audience; selectName returns that index, or -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("height", "slopes", "loipes",
      "lifts", "facilities", "activities", "audience")

  private val nullableHeightAdapter: JsonAdapter<PoiDetails.SkiAreaDetails.Height?> =
      moshi.adapter<PoiDetails.SkiAreaDetails.Height?>(PoiDetails.SkiAreaDetails.Height::class.java,
      emptySet(), "height")

  private val nullableSlopesAdapter: JsonAdapter<PoiDetails.SkiAreaDetails.Slopes?> =
      moshi.adapter<PoiDetails.SkiAreaDetails.Slopes?>(PoiDetails.SkiAreaDetails.Slopes::class.java,
      emptySet(), "slopes")

  private val nullableLoipesAdapter: JsonAdapter<PoiDetails.SkiAreaDetails.Loipes?> =
      moshi.adapter<PoiDetails.SkiAreaDetails.Loipes?>(PoiDetails.SkiAreaDetails.Loipes::class.java,
      emptySet(), "loipes")

  private val nullableLiftsAdapter: JsonAdapter<PoiDetails.SkiAreaDetails.Lifts?> =
      moshi.adapter<PoiDetails.SkiAreaDetails.Lifts?>(PoiDetails.SkiAreaDetails.Lifts::class.java,
      emptySet(), "lifts")

  private val nullableFacilitiesAdapter: JsonAdapter<PoiDetails.SkiAreaDetails.Facilities?> =
      moshi.adapter<PoiDetails.SkiAreaDetails.Facilities?>(PoiDetails.SkiAreaDetails.Facilities::class.java,
      emptySet(), "facilities")

  /**
   * Serves both the activities and audience keys, since both hold lists of Value, even though only
   * "activities" is passed here.
   */
  private val nullableListOfValueAdapter: JsonAdapter<List<Value>?> =
      moshi.adapter<List<Value>?>(Types.newParameterizedType(MutableList::class.java, Value::class.java),
      emptySet(), "activities")

  /**
   * Capacity 47 is the exact result length: 21 characters of prefix, 25 of type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PoiDetails.SkiAreaDetails").append(')') }

  public override fun fromJson(reader: JsonReader): PoiDetails.SkiAreaDetails {
    // Each field stays null if its key is absent, so an empty object yields details with all seven
    // fields null.
    var height: PoiDetails.SkiAreaDetails.Height? = null
    var slopes: PoiDetails.SkiAreaDetails.Slopes? = null
    var loipes: PoiDetails.SkiAreaDetails.Loipes? = null
    var lifts: PoiDetails.SkiAreaDetails.Lifts? = null
    var facilities: PoiDetails.SkiAreaDetails.Facilities? = null
    var activities: List<Value>? = null
    var audience: List<Value>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> height = nullableHeightAdapter.fromJson(reader)
        1 -> slopes = nullableSlopesAdapter.fromJson(reader)
        2 -> loipes = nullableLoipesAdapter.fromJson(reader)
        3 -> lifts = nullableLiftsAdapter.fromJson(reader)
        4 -> facilities = nullableFacilitiesAdapter.fromJson(reader)
        5 -> activities = nullableListOfValueAdapter.fromJson(reader)
        6 -> audience = nullableListOfValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PoiDetails.SkiAreaDetails(
        height = height,
        slopes = slopes,
        loipes = loipes,
        lifts = lifts,
        facilities = facilities,
        activities = activities,
        audience = audience
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PoiDetails.SkiAreaDetails?) {
    if (value_ == null) {
      // Callers that may hold a null value need the nullSafe wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All seven names are written in this order whether or not the value is null.
    writer.name("height")
    nullableHeightAdapter.toJson(writer, value_.height)
    writer.name("slopes")
    nullableSlopesAdapter.toJson(writer, value_.slopes)
    writer.name("loipes")
    nullableLoipesAdapter.toJson(writer, value_.loipes)
    writer.name("lifts")
    nullableLiftsAdapter.toJson(writer, value_.lifts)
    writer.name("facilities")
    nullableFacilitiesAdapter.toJson(writer, value_.facilities)
    writer.name("activities")
    nullableListOfValueAdapter.toJson(writer, value_.activities)
    writer.name("audience")
    nullableListOfValueAdapter.toJson(writer, value_.audience)
    writer.endObject()
  }
}

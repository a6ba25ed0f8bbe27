/*
 * Converts HouseRules to and from a JSON object with Moshi. One Info adapter is shared by the five
 * rule fields, and a List adapter handles openTimes; both are obtained from the Moshi instance
 * passed in. Reading accepts the keys in any order, fills local variables, and builds the data
 * class only after the object ends. Writing emits the six keys in a fixed order.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class HouseRulesJsonAdapter(moshi: Moshi) : JsonAdapter<HouseRules>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so any added or
   * reordered name needs a matching change in the when block.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pets", "smoking", "youthGroup",
      "homeOwnerLocation", "barrierFree", "openTimes")

  /**
   * Requested under the name pets but reused for all five Info fields, since they share one type.
   */
  private val nullableInfoAdapter: JsonAdapter<HouseRules.Info?> = moshi.adapter(HouseRules.Info::class.java,
      emptySet(), "pets")

  private val nullableListOfOpenTimeAdapter: JsonAdapter<List<HouseRules.OpenTime>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HouseRules.OpenTime::class.java),
      emptySet(), "openTimes")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("HouseRules").append(')') }

  /**
   * A key missing from the input leaves its field null. A repeated key keeps its last value,
   * because each occurrence overwrites the local variable.
   */
  public override fun fromJson(reader: JsonReader): HouseRules {
    var pets: HouseRules.Info? = null
    var smoking: HouseRules.Info? = null
    var youthGroup: HouseRules.Info? = null
    var homeOwnerLocation: HouseRules.Info? = null
    var barrierFree: HouseRules.Info? = null
    var openTimes: List<HouseRules.OpenTime>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pets = nullableInfoAdapter.fromJson(reader)
        1 -> smoking = nullableInfoAdapter.fromJson(reader)
        2 -> youthGroup = nullableInfoAdapter.fromJson(reader)
        3 -> homeOwnerLocation = nullableInfoAdapter.fromJson(reader)
        4 -> barrierFree = nullableInfoAdapter.fromJson(reader)
        5 -> openTimes = nullableListOfOpenTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HouseRules(
        pets = pets,
        smoking = smoking,
        youthGroup = youthGroup,
        homeOwnerLocation = homeOwnerLocation,
        barrierFree = barrierFree,
        openTimes = openTimes
    )
  }

  /**
   * Every name is written, but whether a null value and its name reach the output depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: HouseRules?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pets")
    nullableInfoAdapter.toJson(writer, value_.pets)
    writer.name("smoking")
    nullableInfoAdapter.toJson(writer, value_.smoking)
    writer.name("youthGroup")
    nullableInfoAdapter.toJson(writer, value_.youthGroup)
    writer.name("homeOwnerLocation")
    nullableInfoAdapter.toJson(writer, value_.homeOwnerLocation)
    writer.name("barrierFree")
    nullableInfoAdapter.toJson(writer, value_.barrierFree)
    writer.name("openTimes")
    nullableListOfOpenTimeAdapter.toJson(writer, value_.openTimes)
    writer.endObject()
  }
}

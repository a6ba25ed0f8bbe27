/*
 * Reads and writes HouseRules.Info as a JSON object with the keys isAllowed and value, using Moshi
 * adapters for a nullable Boolean and a nullable String. Keys may arrive in any order, unknown
 * ones are skipped, and missing ones stay null.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HouseRules_InfoJsonAdapter(moshi: Moshi) : JsonAdapter<HouseRules.Info>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isAllowed", "value")

  /**
   * javaObjectType requests the boxed java.lang.Boolean rather than the primitive boolean, which
   * matches the nullable isAllowed property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAllowed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HouseRules.Info").append(')') }

  /**
   * For input such as {"value":"x"}, the loop sets only value, so the result is Info(isAllowed =
   * null, value = "x").
   */
  public override fun fromJson(reader: JsonReader): HouseRules.Info {
    var isAllowed: Boolean? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isAllowed = nullableBooleanAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HouseRules.Info(
        isAllowed = isAllowed,
        value = value
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HouseRules.Info?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAllowed")
    nullableBooleanAdapter.toJson(writer, value_.isAllowed)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

/*
 * Converts JSON objects to and from AsyncMessage.Meta, whose five fields are all nullable strings.
 * Reading matches each key against a fixed options table and sends it by index to one shared
 * string adapter, skipping unknown keys, then builds Meta once the object closes. Writing emits
 * the same five keys in a fixed order.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AsyncMessage_MetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AsyncMessage.Meta>() {
  /**
   * Positions here are the indices matched in fromJson, so reordering these names breaks the
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "subscription",
      "topicId", "subscriberId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AsyncMessage.Meta").append(')') }

  override fun fromJson(reader: JsonReader): AsyncMessage.Meta {
    var id: String? = null
    var type: String? = null
    var subscription: String? = null
    var topicId: String? = null
    var subscriberId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives a key's index, so "topicId" yields 3 and an unlisted key yields -1; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> subscription = nullableStringAdapter.fromJson(reader)
        3 -> topicId = nullableStringAdapter.fromJson(reader)
        4 -> subscriberId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Keys absent from the input leave their fields null.
    reader.endObject()
    return AsyncMessage.Meta(
        id = id,
        type = type,
        subscription = subscription,
        topicId = topicId,
        subscriberId = subscriberId
    )
  }

  override fun toJson(writer: JsonWriter, value_: AsyncMessage.Meta?) {
    // Null input is refused here; callers that need it must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("subscription")
    nullableStringAdapter.toJson(writer, value_.subscription)
    writer.name("topicId")
    nullableStringAdapter.toJson(writer, value_.topicId)
    writer.name("subscriberId")
    nullableStringAdapter.toJson(writer, value_.subscriberId)
    writer.endObject()
  }
}

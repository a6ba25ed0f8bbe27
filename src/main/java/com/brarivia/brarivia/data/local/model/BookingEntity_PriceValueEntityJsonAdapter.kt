/*
 * Converts a PriceValueEntity to and from a JSON object with a numeric "value" and a string
 * "currency". Keys may come in any order, unknown keys are skipped and missing ones stay null,
 * while toJson always writes both keys.
 */
package com.brarivia.brarivia.data.local.model

import com.brarivia.brarivia.data.local.model.BookingEntity.PriceValueEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingEntity_PriceValueEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PriceValueEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("value", "currency")

  /**
   * javaObjectType requests the boxed Float adapter, which accepts JSON null. The number is stored
   * as a Float, so a value such as 19.99 keeps only float precision.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "currency")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BookingEntity.PriceValueEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): PriceValueEntity {
    var value: Float? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableFloatAdapter.fromJson(reader)
        1 -> currency = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are nullable, so an empty object {} still yields an entity with value and
    // currency both null.
    return PriceValueEntity(
        value = value,
        currency = currency
    )
  }

  override fun toJson(writer: JsonWriter, entity: PriceValueEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableFloatAdapter.toJson(writer, entity.value)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, entity.currency)
    writer.endObject()
  }
}

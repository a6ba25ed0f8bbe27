/*
 * Converts a PriceDetailsEntity to and from a JSON object with the keys "label" and "price". The
 * string goes through Moshi's String adapter, and the nested price object goes through whatever
 * PriceEntity adapter Moshi supplies. Reading accepts the keys in any order and leaves missing
 * ones null; writing always emits both keys in a fixed order.
 */
package com.brarivia.brarivia.data.local.model

import com.brarivia.brarivia.data.local.model.BookingEntity.PriceDetailsEntity
import com.brarivia.brarivia.data.local.model.BookingEntity.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingEntity_PriceDetailsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PriceDetailsEntity>() {

  /**
   * selectName returns a key's position in this list, so the when branches in fromJson must follow
   * the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "label")

  private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> = moshi.adapter<PriceEntity?>(PriceEntity::class.java, emptySet(), "price")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("BookingEntity.PriceDetailsEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): PriceDetailsEntity {
    var label: String? = null
    var price: PriceEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> price = nullablePriceEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key. Unknown keys
          // are dropped and not kept on the entity.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceDetailsEntity(
        label = label,
        price = price
    )
  }

  override fun toJson(writer: JsonWriter, entity: PriceDetailsEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, entity.label)
    writer.name("price")
    nullablePriceEntityAdapter.toJson(writer, entity.price)
    writer.endObject()
  }
}

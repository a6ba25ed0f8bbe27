/*
 * Converts a PriceEntity to and from a JSON object holding two price values, "local" and
 * "original", both handled by one PriceValueEntity adapter obtained from Moshi. fromJson fills
 * whichever keys appear and keeps null for absent keys or JSON null. It builds the entity once the
 * object closes, and toJson writes both keys in order.
 */
package com.brarivia.brarivia.data.local.model

import com.brarivia.brarivia.data.local.model.BookingEntity.PriceEntity
import com.brarivia.brarivia.data.local.model.BookingEntity.PriceValueEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingEntity_PriceEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PriceEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("local", "original")

  /**
   * One adapter serves both fields. The "local" name passed here only labels the lookup and does
   * not limit which key it decodes.
   */
  private val nullablePriceValueEntityAdapter: JsonAdapter<PriceValueEntity?> = moshi.adapter<PriceValueEntity?>(PriceValueEntity::class.java, emptySet(), "local")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BookingEntity.PriceEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): PriceEntity {
    var local: PriceValueEntity? = null
    var original: PriceValueEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> local = nullablePriceValueEntityAdapter.fromJson(reader)
        // If a key repeats in the JSON, the later value overwrites the earlier one.
        1 -> original = nullablePriceValueEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceEntity(
        local = local,
        original = original
    )
  }

  override fun toJson(writer: JsonWriter, entity: PriceEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("local")
    nullablePriceValueEntityAdapter.toJson(writer, entity.local)
    writer.name("original")
    nullablePriceValueEntityAdapter.toJson(writer, entity.original)
    writer.endObject()
  }
}

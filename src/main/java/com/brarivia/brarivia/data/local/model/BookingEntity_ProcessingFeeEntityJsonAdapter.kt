/*
 * Converts a ProcessingFeeEntity to and from a JSON object with six keys. fromJson tracks which
 * keys were present so that absent ones fall back to the class's constructor defaults instead of
 * null. A bit mask starts with all bits set, and each branch for a defaulted parameter clears its
 * bit. When all five such keys appeared, the normal constructor is called directly. Otherwise the
 * Kotlin default-arguments constructor is found by reflection once, cached in constructorRef and
 * called with the mask. toJson writes all six keys in a fixed order.
 */
package com.brarivia.brarivia.data.local.model

import com.brarivia.brarivia.data.local.model.BookingEntity.PriceEntity
import com.brarivia.brarivia.data.local.model.BookingEntity.ProcessingFeeEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.util.Date

class BookingEntity_ProcessingFeeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessingFeeEntity>() {

  /**
   * Volatile makes a constructor stored by one thread visible to others. With no locking,
   * concurrent first parses may each look it up before one is stored.
   */
  @Volatile
  private var constructorRef: Constructor<ProcessingFeeEntity>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("type", "label", "description",
      "percentage", "price", "endDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "type")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "percentage")

  private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> = moshi.adapter<PriceEntity?>(PriceEntity::class.java, emptySet(), "price")

  /**
   * The JSON form of endDate is decided by whatever Date adapter this Moshi instance supplies.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(), "endDate")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("BookingEntity.ProcessingFeeEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ProcessingFeeEntity {
    var type: String? = null
    var label: String? = null
    var description: String? = null
    var percentage: Double? = null
    var price: PriceEntity? = null
    var endDate: Date? = null
    // A cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        // description clears no bit, so its presence or absence never affects which constructor is
        // chosen.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> {
          percentage = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          price = nullablePriceEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          endDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -60 is -1 with bits 0x1, 0x2, 0x8, 0x10 and 0x20 cleared (-1 minus 59), which means all five
    // defaulted keys were read. Bit 0x4 stays set and is not part of this check.
    if (mask0 == -60) {
      return ProcessingFeeEntity(
          type = type,
          label = label,
          description = description,
          percentage = percentage,
          price = price,
          endDate = endDate
      )
    }
    // Some defaulted parameters were absent; let the synthetic constructor apply their defaults.
    val localConstructor: Constructor<ProcessingFeeEntity> = this.constructorRef
        ?: ProcessingFeeEntity::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Double::class.javaObjectType,
            PriceEntity::class.java, Date::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: JSON with only "type" and "price" leaves mask0 at -18, so bits 0x2, 0x8 and 0x20
    // stay set and label, percentage and endDate take their defaults. The trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(type, label, description, percentage, price, endDate,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, entity: ProcessingFeeEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, entity.type)
    writer.name("label")
    nullableStringAdapter.toJson(writer, entity.label)
    writer.name("description")
    nullableStringAdapter.toJson(writer, entity.description)
    writer.name("percentage")
    nullableDoubleAdapter.toJson(writer, entity.percentage)
    writer.name("price")
    nullablePriceEntityAdapter.toJson(writer, entity.price)
    writer.name("endDate")
    nullableDateAdapter.toJson(writer, entity.endDate)
    writer.endObject()
  }
}

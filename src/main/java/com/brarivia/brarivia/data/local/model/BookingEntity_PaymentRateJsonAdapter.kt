/*
 * Serializes BookingEntity.PaymentRate, a due date paired with a price, to and from JSON. Both
 * halves are nested objects handled entirely by Moshi's adapters for DueDateEntity and
 * PriceEntity. This class only routes the dueDate and price keys to them.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookingEntity_PaymentRateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.PaymentRate>() {
  /**
   * Index 0 is dueDate and index 1 is price, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dueDate", "price")

  private val nullableDueDateEntityAdapter: JsonAdapter<BookingEntity.DueDateEntity?> =
      moshi.adapter(BookingEntity.DueDateEntity::class.java, emptySet(), "dueDate")

  private val nullablePriceEntityAdapter: JsonAdapter<BookingEntity.PriceEntity?> =
      moshi.adapter(BookingEntity.PriceEntity::class.java, emptySet(), "price")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BookingEntity.PaymentRate").append(')') }

  public override fun fromJson(reader: JsonReader): BookingEntity.PaymentRate {
    var dueDate: BookingEntity.DueDateEntity? = null
    var price: BookingEntity.PriceEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dueDate = nullableDueDateEntityAdapter.fromJson(reader)
        1 -> price = nullablePriceEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A rate with only a price key yields a null dueDate. For a duplicated key, the last value is
    // kept.
    return BookingEntity.PaymentRate(
        dueDate = dueDate,
        price = price
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingEntity.PaymentRate?) {
    if (value_ == null) {
      // Throws for a null rate. Callers holding a nullable value must wrap this adapter in
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dueDate")
    nullableDueDateEntityAdapter.toJson(writer, value_.dueDate)
    writer.name("price")
    nullablePriceEntityAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}

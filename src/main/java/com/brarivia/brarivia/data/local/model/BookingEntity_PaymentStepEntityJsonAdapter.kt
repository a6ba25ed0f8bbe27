/*
 * Converts one payment step, BookingEntity.PaymentStepEntity, between JSON and the entity: a
 * status, a due date and an amount. The status enum and the PriceValueEntity amount are delegated
 * to Moshi's adapters for those types, while the due date is kept as a raw string. All three keys
 * are optional and are written back in the order status, dueDate, amount.
 */
package com.brarivia.brarivia.data.local.model

import com.brarivia.brarivia.data.model.booking.PaymentStatusType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookingEntity_PaymentStepEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.PaymentStepEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "dueDate", "amount")

  /**
   * How an unrecognised status string is handled is decided by Moshi's adapter for
   * PaymentStatusType, not here.
   */
  private val nullablePaymentStatusTypeAdapter: JsonAdapter<PaymentStatusType?> =
      moshi.adapter(PaymentStatusType::class.java, emptySet(), "status")

  /**
   * Here dueDate is a plain string. In PaymentRate, the same key holds a DueDateEntity object
   * instead.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dueDate")

  private val nullablePriceValueEntityAdapter: JsonAdapter<BookingEntity.PriceValueEntity?> =
      moshi.adapter(BookingEntity.PriceValueEntity::class.java, emptySet(), "amount")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BookingEntity.PaymentStepEntity").append(')') }

  public override fun fromJson(reader: JsonReader): BookingEntity.PaymentStepEntity {
    var status: PaymentStatusType? = null
    var dueDate: String? = null
    var amount: BookingEntity.PriceValueEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullablePaymentStatusTypeAdapter.fromJson(reader)
        1 -> dueDate = nullableStringAdapter.fromJson(reader)
        2 -> amount = nullablePriceValueEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the input stay null. Unknown keys were already skipped together with their
    // values.
    return BookingEntity.PaymentStepEntity(
        status = status,
        dueDate = dueDate,
        amount = amount
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingEntity.PaymentStepEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // A null status, date or amount is still passed to its adapter after its name has been
    // written.
    nullablePaymentStatusTypeAdapter.toJson(writer, value_.status)
    writer.name("dueDate")
    nullableStringAdapter.toJson(writer, value_.dueDate)
    writer.name("amount")
    nullablePriceValueEntityAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}

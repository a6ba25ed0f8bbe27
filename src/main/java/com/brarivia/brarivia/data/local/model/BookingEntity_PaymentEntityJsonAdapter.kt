/*
 * Maps BookingEntity.PaymentEntity to and from a JSON object with the keys label, url and
 * failedPayment. The strings go through one shared String adapter, and failedPayment goes through
 * Moshi's adapter for FailedPaymentEntity. All three keys are optional.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookingEntity_PaymentEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.PaymentEntity>() {
  /**
   * This order fixes the indices 0, 1 and 2 that selectName yields for the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "url", "failedPayment")

  /**
   * Used for both label and url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableFailedPaymentEntityAdapter: JsonAdapter<BookingEntity.FailedPaymentEntity?> =
      moshi.adapter(BookingEntity.FailedPaymentEntity::class.java, emptySet(), "failedPayment")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BookingEntity.PaymentEntity").append(')') }

  public override fun fromJson(reader: JsonReader): BookingEntity.PaymentEntity {
    var label: String? = null
    var url: String? = null
    var failedPayment: BookingEntity.FailedPaymentEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> failedPayment = nullableFailedPaymentEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips an unknown key together with its value, nested or not, so extra fields never
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys stay null. For example, {"label":"Card"} yields url and failedPayment both
    // null.
    return BookingEntity.PaymentEntity(
        label = label,
        url = url,
        failedPayment = failedPayment
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingEntity.PaymentEntity?) {
    if (value_ == null) {
      // Accepts only non-null input. Wrap the adapter with nullSafe() where the payment may be
      // absent.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("failedPayment")
    nullableFailedPaymentEntityAdapter.toJson(writer, value_.failedPayment)
    writer.endObject()
  }
}

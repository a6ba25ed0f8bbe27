/*
 * Converts BookingDetails to and from JSON objects with Moshi, handing each property to a nested
 * adapter obtained from the Moshi instance at construction. fromJson collects fields in any order
 * into locals and tracks in a bitmask which defaulted properties appeared. It then builds the
 * object either through the plain constructor or through Kotlin's defaults constructor, which is
 * looked up by reflection and cached. toJson writes all nine properties in a fixed order. On read,
 * the two booleans must be present and non-null; every other property may be null.
 */
package com.brarivia.brarivia.model

import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.CostType
import com.brarivia.brarivia.model.search.CancellationPolicy
import com.brarivia.brarivia.model.search.RoutingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.internal.Util

class BookingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<BookingDetails>() {
  /**
   * Names are matched by position: selectName returns the index in this list, so the numbered
   * branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isAvailable",
      "isInstantBookable", "routingType", "paymentDetails", "cancellationPolicies", "paymentRates",
      "costsV2", "receipt", "cancellationPolicy")

  /**
   * One adapter serves both boolean properties; it yields null for a JSON null, which fromJson
   * then turns into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isAvailable")

  private val nullableRoutingTypeAdapter: JsonAdapter<RoutingType?> =
      moshi.adapter(RoutingType::class.java, emptySet(), "routingType")

  private val nullablePaymentDetailsAdapter: JsonAdapter<BookingDetails.PaymentDetails?> =
      moshi.adapter(BookingDetails.PaymentDetails::class.java, emptySet(), "paymentDetails")

  private val nullableListOfCancellationPolicyAdapter:
      JsonAdapter<List<CancellationPolicy>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CancellationPolicy::class.java),
      emptySet(), "cancellationPolicies")

  private val nullableListOfPaymentRateAdapter:
      JsonAdapter<List<BookingEntity.PaymentRate>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BookingEntity.PaymentRate::class.java), emptySet(), "paymentRates")

  /**
   * The map's values are lists that may themselves be null, so a key paired with null survives a
   * read.
   */
  private val nullableMapOfCostTypeNullableListOfCostEntityAdapter:
      JsonAdapter<Map<CostType, List<BookingEntity.CostEntity>?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, CostType::class.java,
      Types.newParameterizedType(List::class.java, BookingEntity.CostEntity::class.java)),
      emptySet(), "costsV2")

  private val nullablePriceReceiptEntityAdapter:
      JsonAdapter<BookingEntity.PriceReceiptEntity?> =
      moshi.adapter(BookingEntity.PriceReceiptEntity::class.java, emptySet(), "receipt")

  private val nullableCancellationPolicyV2EntityAdapter:
      JsonAdapter<BookingEntity.CancellationPolicyV2Entity?> =
      moshi.adapter(BookingEntity.CancellationPolicyV2Entity::class.java, emptySet(),
      "cancellationPolicy")

  /**
   * Filled on the first read that lacks a defaulted property and reused afterwards. The parameter
   * types in the lookup below must follow BookingDetails' constructor order, then the int mask and
   * the marker; otherwise getDeclaredConstructor throws NoSuchMethodException.
   */
  @Volatile
  private var constructorRef: Constructor<BookingDetails>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("BookingDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): BookingDetails {
    var isAvailable: Boolean? = null
    var isInstantBookable: Boolean? = null
    var routingType: RoutingType? = null
    var paymentDetails: BookingDetails.PaymentDetails? = null
    var cancellationPolicies: List<CancellationPolicy>? = null
    var paymentRates: List<BookingEntity.PaymentRate>? = null
    var costsV2: Map<CostType, List<BookingEntity.CostEntity>?>? = null
    var receipt: BookingEntity.PriceReceiptEntity? = null
    var cancellationPolicy: BookingEntity.CancellationPolicyV2Entity? = null
    // Starts with every bit set. Bits 0x10, 0x20 and 0x40 stand for cancellationPolicies,
    // paymentRates and costsV2, the parameters with declared defaults, and each bit is cleared
    // once its name is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // An explicit null throws here, while a missing key is only reported after the loop; if a
      // key repeats, the last value wins.
      0 ->
        isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable",
            "isAvailable", reader)
      1 ->
        isInstantBookable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isInstantBookable", "isInstantBookable", reader)
      2 -> {
        routingType = nullableRoutingTypeAdapter.fromJson(reader)
      }
      3 -> {
        paymentDetails = nullablePaymentDetailsAdapter.fromJson(reader)
      }
      4 -> {
        cancellationPolicies = nullableListOfCancellationPolicyAdapter.fromJson(reader)
        // An explicit JSON null still clears the bit, so null is passed instead of the declared
        // default.
        mask0 = mask0 and 0x00000010.inv()
      }
      5 -> {
        paymentRates = nullableListOfPaymentRateAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000020.inv()
      }
      6 -> {
        costsV2 = nullableMapOfCostTypeNullableListOfCostEntityAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000040.inv()
      }
      7 -> {
        receipt = nullablePriceReceiptEntityAdapter.fromJson(reader)
      }
      8 -> {
        cancellationPolicy = nullableCancellationPolicyV2EntityAdapter.fromJson(reader)
      }
      }
    }
    reader.endObject()
    // With all three bits cleared, -1 and not 0x70 equals 0xffffff8f, so every parameter is known
    // and reflection is skipped.
    if (mask0 == 0xffffff8f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return BookingDetails(
        isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "isAvailable",
            reader),
        isInstantBookable = isInstantBookable ?: throw Util.missingProperty("isInstantBookable",
            "isInstantBookable", reader),
        routingType = routingType,
        paymentDetails = paymentDetails,
        cancellationPolicies = cancellationPolicies,
        paymentRates = paymentRates,
        costsV2 = costsV2,
        receipt = receipt,
        cancellationPolicy = cancellationPolicy
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructor = this.constructorRef ?:
          BookingDetails::class.java.getDeclaredConstructor(Boolean::class.java,
              Boolean::class.java, RoutingType::class.java,
              BookingDetails.PaymentDetails::class.java, List::class.java, List::class.java,
              Map::class.java, BookingEntity.PriceReceiptEntity::class.java,
              BookingEntity.CancellationPolicyV2Entity::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Example: if only cancellationPolicies was read, mask0 is 0xffffffef, and bits 0x20 and
      // 0x40 stay set. The defaults constructor therefore uses the declared defaults for
      // paymentRates and costsV2 and the passed values elsewhere. A missing boolean throws before
      // the call.
      val instance = constructor.newInstance(
          isAvailable ?: throw Util.missingProperty("isAvailable", "isAvailable", reader),
          isInstantBookable ?: throw Util.missingProperty("isInstantBookable",
              "isInstantBookable", reader),
          routingType,
          paymentDetails,
          cancellationPolicies,
          paymentRates,
          costsV2,
          receipt,
          cancellationPolicy,
          mask0,
          /* DefaultConstructorMarker */ null)
      return instance
    }
  }

  /**
   * Every name is written, even for null properties; whether a name with a null value reaches the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: BookingDetails?) {
    // A null root value is rejected, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAvailable")
    booleanAdapter.toJson(writer, value_.isAvailable)
    writer.name("isInstantBookable")
    booleanAdapter.toJson(writer, value_.isInstantBookable)
    writer.name("routingType")
    nullableRoutingTypeAdapter.toJson(writer, value_.routingType)
    writer.name("paymentDetails")
    nullablePaymentDetailsAdapter.toJson(writer, value_.paymentDetails)
    writer.name("cancellationPolicies")
    nullableListOfCancellationPolicyAdapter.toJson(writer, value_.cancellationPolicies)
    writer.name("paymentRates")
    nullableListOfPaymentRateAdapter.toJson(writer, value_.paymentRates)
    writer.name("costsV2")
    nullableMapOfCostTypeNullableListOfCostEntityAdapter.toJson(writer, value_.costsV2)
    writer.name("receipt")
    nullablePriceReceiptEntityAdapter.toJson(writer, value_.receipt)
    writer.name("cancellationPolicy")
    nullableCancellationPolicyV2EntityAdapter.toJson(writer, value_.cancellationPolicy)
    writer.endObject()
  }
}

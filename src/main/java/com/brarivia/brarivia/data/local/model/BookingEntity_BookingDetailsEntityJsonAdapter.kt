/*
 * Converts BookingEntity.BookingDetailsEntity to and from a JSON object with 22 named properties,
 * handing each property to a child adapter that is obtained from the Moshi instance when the
 * adapter is built. fromJson reads the properties in any order into local variables and enforces
 * the required ones. It then builds the entity either by calling the constructor directly or, when
 * some defaulted parameters were absent, through a defaults constructor that is found by
 * reflection and cached in constructorRef. A bit mask recorded while reading decides which of the
 * two paths is taken. toJson writes every property in a fixed order, and the cached constructor is
 * the only state kept between calls.
 */
package com.brarivia.brarivia.data.local.model

import com.brarivia.brarivia.data.model.booking.CostType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class BookingEntity_BookingDetailsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingEntity.BookingDetailsEntity>() {
  /**
   * The order of these names fixes the indexes that selectName returns in fromJson, from 0 for
   * externalBookingId to 21 for appliedCancellationFee, so inserting or reordering a name means
   * renumbering every branch of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("externalBookingId", "bookingId",
      "bookingCode", "offerId", "checkin", "checkout", "createdAt", "guests", "guestsDetails",
      "isCancelled", "isCancellable", "cancellationPolicy", "cancellationPolicyV2", "paymentRates",
      "costs", "receipt", "provider", "customer", "paymentSteps", "refundTotal", "paidTotal",
      "appliedCancellationFee")

  /**
   * Accepts null for externalBookingId, while stringAdapter below serves bookingCode, where
   * fromJson turns a JSON null into an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "externalBookingId")

  /**
   * One Int adapter serves both bookingId and offerId, and a JSON null for either is rejected in
   * fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "bookingId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingCode")

  /**
   * dateAdapter and nullableDateAdapter are requested for the same Date class; the difference
   * shows in fromJson, where checkin and checkout throw on null and createdAt keeps it.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "checkin")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val guestsEntityAdapter: JsonAdapter<BookingEntity.GuestsEntity> =
      moshi.adapter(BookingEntity.GuestsEntity::class.java, emptySet(), "guests")

  private val nullableGuestDetailsEntityAdapter:
      JsonAdapter<BookingEntity.GuestDetailsEntity?> =
          moshi.adapter(BookingEntity.GuestDetailsEntity::class.java, emptySet(), "guestsDetails")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCancelled")

  private val nullableListOfCancellationPolicyEntityAdapter:
      JsonAdapter<List<BookingEntity.CancellationPolicyEntity>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          BookingEntity.CancellationPolicyEntity::class.java), emptySet(), "cancellationPolicy")

  private val nullableCancellationPolicyV2EntityAdapter:
      JsonAdapter<BookingEntity.CancellationPolicyV2Entity?> =
          moshi.adapter(BookingEntity.CancellationPolicyV2Entity::class.java, emptySet(),
          "cancellationPolicyV2")

  private val nullableListOfPaymentRateAdapter:
      JsonAdapter<List<BookingEntity.PaymentRate>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          BookingEntity.PaymentRate::class.java), emptySet(), "paymentRates")

  /**
   * Reads costs as a map from CostType keys to lists of CostEntity, with key conversion left to
   * whatever adapter Moshi supplies for CostType.
   */
  private val nullableMapOfCostTypeListOfCostEntityAdapter:
      JsonAdapter<Map<CostType, List<BookingEntity.CostEntity>>?> =
          moshi.adapter(Types.newParameterizedType(Map::class.java, CostType::class.java,
          Types.newParameterizedType(List::class.java, BookingEntity.CostEntity::class.java)),
          emptySet(), "costs")

  private val nullablePriceReceiptEntityAdapter:
      JsonAdapter<BookingEntity.PriceReceiptEntity?> =
          moshi.adapter(BookingEntity.PriceReceiptEntity::class.java, emptySet(), "receipt")

  private val nullableProviderDetailsAdapter:
      JsonAdapter<BookingEntity.ProviderDetails?> =
          moshi.adapter(BookingEntity.ProviderDetails::class.java, emptySet(), "provider")

  private val nullableCustomerEntityAdapter:
      JsonAdapter<BookingEntity.CustomerEntity?> =
          moshi.adapter(BookingEntity.CustomerEntity::class.java, emptySet(), "customer")

  private val nullableListOfPaymentStepEntityAdapter:
      JsonAdapter<List<BookingEntity.PaymentStepEntity>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          BookingEntity.PaymentStepEntity::class.java), emptySet(), "paymentSteps")

  /**
   * Shared by refundTotal, paidTotal and appliedCancellationFee, which are all PriceValueEntity
   * values.
   */
  private val nullablePriceValueEntityAdapter:
      JsonAdapter<BookingEntity.PriceValueEntity?> =
          moshi.adapter(BookingEntity.PriceValueEntity::class.java, emptySet(), "refundTotal")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("BookingEntity.BookingDetailsEntity").append(')')
    }

  @Volatile
  private var constructorRef:
      Constructor<BookingEntity.BookingDetailsEntity>? = null

  override fun fromJson(reader: JsonReader): BookingEntity.BookingDetailsEntity {
    // Required properties start as null so that an absent key can be told apart from a present one
    // and reported by missingProperty after the loop.
    var externalBookingId: String? = null
    var bookingId: Int? = null
    var bookingCode: String? = null
    var offerId: Int? = null
    var checkin: Date? = null
    var checkout: Date? = null
    var createdAt: Date? = null
    var guests: BookingEntity.GuestsEntity? = null
    var guestsDetails: BookingEntity.GuestDetailsEntity? = null
    // The two Booleans can't use null to mean absent, so their presence is tracked in mask0 and
    // false here is only a placeholder.
    var isCancelled: Boolean = false
    var isCancellable: Boolean = false
    var cancellationPolicy: List<BookingEntity.CancellationPolicyEntity>? = null
    var cancellationPolicyV2: BookingEntity.CancellationPolicyV2Entity? = null
    var paymentRates: List<BookingEntity.PaymentRate>? = null
    var costs: Map<CostType, List<BookingEntity.CostEntity>>? = null
    var receipt: BookingEntity.PriceReceiptEntity? = null
    var provider: BookingEntity.ProviderDetails? = null
    var customer: BookingEntity.CustomerEntity? = null
    var paymentSteps: List<BookingEntity.PaymentStepEntity>? = null
    var refundTotal: BookingEntity.PriceValueEntity? = null
    var paidTotal: BookingEntity.PriceValueEntity? = null
    var appliedCancellationFee: BookingEntity.PriceValueEntity? = null
    // Starts with all 32 bits set, where a set bit i asks for constructor parameter i to take its
    // declared default; reading isCancelled clears bit 9 and reading isCancellable clears bit 10,
    // matching their parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key is read again and overwrites the earlier value, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> externalBookingId = nullableStringAdapter.fromJson(reader)
        1 -> {
          // A JSON null for a required property fails at once with unexpectedNull, while a key
          // that never appears is caught after the loop by missingProperty.
          bookingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "bookingId",
              "bookingId", reader)
          }

        2 -> {
          bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "bookingCode",
              "bookingCode", reader)
          }

        3 -> {
          offerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId", "offerId",
              reader)
          }

        4 -> {
          checkin = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkin",
              "checkin", reader)
          }

        5 -> {
          checkout = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkout",
              "checkout", reader)
          }

        // Both a JSON null and an absent key leave createdAt null.
        6 -> createdAt = nullableDateAdapter.fromJson(reader)
        7 -> {
          guests = guestsEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guests",
              "guests", reader)
          }

        8 -> guestsDetails = nullableGuestDetailsEntityAdapter.fromJson(reader)

        // After a non-null read, clearing 0x200 (bit 9) marks isCancelled as supplied.
        9 -> {
          isCancelled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCancelled",
              "isCancelled", reader)
          // $mask can't be inlined for int values
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        // After a non-null read, clearing 0x400 (bit 10) marks isCancellable as supplied.
        10 -> {
          isCancellable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "isCancellable", "isCancellable", reader)
          // $mask can't be inlined for int values
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        // From here on every property is nullable and has no mask bit, so a JSON null and a
        // missing key both give null.
        11 -> cancellationPolicy = nullableListOfCancellationPolicyEntityAdapter.fromJson(reader)

        12 -> cancellationPolicyV2 = nullableCancellationPolicyV2EntityAdapter.fromJson(reader)

        13 -> paymentRates = nullableListOfPaymentRateAdapter.fromJson(reader)

        14 -> costs = nullableMapOfCostTypeListOfCostEntityAdapter.fromJson(reader)

        15 -> receipt = nullablePriceReceiptEntityAdapter.fromJson(reader)

        16 -> provider = nullableProviderDetailsAdapter.fromJson(reader)

        17 -> customer = nullableCustomerEntityAdapter.fromJson(reader)

        18 -> paymentSteps = nullableListOfPaymentStepEntityAdapter.fromJson(reader)

        19 -> refundTotal = nullablePriceValueEntityAdapter.fromJson(reader)

        // paidTotal reuses the adapter used for refundTotal.
        20 -> paidTotal = nullablePriceValueEntityAdapter.fromJson(reader)

        21 -> appliedCancellationFee = nullablePriceValueEntityAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name, even when the unknown
          // value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    // Fails if the reader is not at the end of the object, so malformed input stops here before
    // any entity is built.
    reader.endObject()
    // 0xfffff9ff is -1 with bits 9 and 10 cleared, so this branch runs only when both isCancelled
    // and isCancellable were present. For example, if only isCancelled was given, mask0 is
    // 0xfffffbff with bit 10 still set, and the else branch lets the constructor apply the
    // declared default for isCancellable instead of the placeholder false.
    if (mask0 == 0xfffff9ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BookingEntity.BookingDetailsEntity(
        externalBookingId = externalBookingId,
        bookingId = bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
        bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode",
            reader),
        offerId = offerId ?: throw Util.missingProperty("offerId", "offerId", reader),
        checkin = checkin ?: throw Util.missingProperty("checkin", "checkin", reader),
        checkout = checkout ?: throw Util.missingProperty("checkout", "checkout", reader),
        createdAt = createdAt,
        guests = guests ?: throw Util.missingProperty("guests", "guests", reader),
        guestsDetails = guestsDetails,
        isCancelled = isCancelled,
        isCancellable = isCancellable,
        cancellationPolicy = cancellationPolicy,
        cancellationPolicyV2 = cancellationPolicyV2,
        paymentRates = paymentRates,
        costs = costs,
        receipt = receipt,
        provider = provider,
        customer = customer,
        paymentSteps = paymentSteps,
        refundTotal = refundTotal,
        paidTotal = paidTotal,
        appliedCancellationFee = appliedCancellationFee
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (has DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BookingEntity.BookingDetailsEntity> =
          this.constructorRef ?:
              BookingEntity.BookingDetailsEntity::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Date::class.java, Date::class.java, Date::class.java, BookingEntity.GuestsEntity::class.java, BookingEntity.GuestDetailsEntity::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java, BookingEntity.CancellationPolicyV2Entity::class.java, List::class.java, Map::class.java, BookingEntity.PriceReceiptEntity::class.java, BookingEntity.ProviderDetails::class.java, BookingEntity.CustomerEntity::class.java, List::class.java, BookingEntity.PriceValueEntity::class.java, BookingEntity.PriceValueEntity::class.java, BookingEntity.PriceValueEntity::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stores the constructor after the first lookup, so later calls skip
              // getDeclaredConstructor unless two first calls race.
              this.constructorRef = it
          }
      // The arguments must follow the same order as the types given to getDeclaredConstructor,
      // which is the primary constructor order followed by the Int mask and the marker. Changing
      // the entity's constructor means changing both lists together. mask0 tells the constructor
      // which parameters to replace with defaults, and the required properties still throw
      // missingProperty here.
      return localConstructor.newInstance(
          externalBookingId,
          bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
          bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode", reader),
          offerId ?: throw Util.missingProperty("offerId", "offerId", reader),
          checkin ?: throw Util.missingProperty("checkin", "checkin", reader),
          checkout ?: throw Util.missingProperty("checkout", "checkout", reader),
          createdAt,
          guests ?: throw Util.missingProperty("guests", "guests", reader),
          guestsDetails,
          isCancelled,
          isCancellable,
          cancellationPolicy,
          cancellationPolicyV2,
          paymentRates,
          costs,
          receipt,
          provider,
          customer,
          paymentSteps,
          refundTotal,
          paidTotal,
          appliedCancellationFee,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookingEntity.BookingDetailsEntity?) {
    // nullSafe() gives an adapter that writes JSON null itself before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written in options order through the same adapter that reads it, and
    // isCancelled and isCancellable are always written, so fromJson takes the direct constructor
    // path for this output. Null properties go to their nullable adapters, and whether a null name
    // and value pair appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("externalBookingId")
    nullableStringAdapter.toJson(writer, value_.externalBookingId)
    writer.name("bookingId")
    intAdapter.toJson(writer, value_.bookingId)
    writer.name("bookingCode")
    stringAdapter.toJson(writer, value_.bookingCode)
    writer.name("offerId")
    intAdapter.toJson(writer, value_.offerId)
    writer.name("checkin")
    dateAdapter.toJson(writer, value_.checkin)
    writer.name("checkout")
    dateAdapter.toJson(writer, value_.checkout)
    writer.name("createdAt")
    nullableDateAdapter.toJson(writer, value_.createdAt)
    writer.name("guests")
    guestsEntityAdapter.toJson(writer, value_.guests)
    writer.name("guestsDetails")
    nullableGuestDetailsEntityAdapter.toJson(writer, value_.guestsDetails)
    writer.name("isCancelled")
    booleanAdapter.toJson(writer, value_.isCancelled)
    writer.name("isCancellable")
    booleanAdapter.toJson(writer, value_.isCancellable)
    writer.name("cancellationPolicy")
    nullableListOfCancellationPolicyEntityAdapter.toJson(writer, value_.cancellationPolicy)
    writer.name("cancellationPolicyV2")
    nullableCancellationPolicyV2EntityAdapter.toJson(writer, value_.cancellationPolicyV2)
    writer.name("paymentRates")
    nullableListOfPaymentRateAdapter.toJson(writer, value_.paymentRates)
    writer.name("costs")
    nullableMapOfCostTypeListOfCostEntityAdapter.toJson(writer, value_.costs)
    writer.name("receipt")
    nullablePriceReceiptEntityAdapter.toJson(writer, value_.receipt)
    writer.name("provider")
    nullableProviderDetailsAdapter.toJson(writer, value_.provider)
    writer.name("customer")
    nullableCustomerEntityAdapter.toJson(writer, value_.customer)
    writer.name("paymentSteps")
    nullableListOfPaymentStepEntityAdapter.toJson(writer, value_.paymentSteps)
    writer.name("refundTotal")
    nullablePriceValueEntityAdapter.toJson(writer, value_.refundTotal)
    writer.name("paidTotal")
    nullablePriceValueEntityAdapter.toJson(writer, value_.paidTotal)
    writer.name("appliedCancellationFee")
    nullablePriceValueEntityAdapter.toJson(writer, value_.appliedCancellationFee)
    // Closes the object opened by beginObject, and an exception thrown by a child adapter part way
    // through leaves the object unclosed on the writer.
    writer.endObject()
  }
}

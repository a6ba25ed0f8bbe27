/*
 * Converts JSON objects to and from BookingDto.BookingDetails with Moshi. The constructor gets one
 * delegate adapter from Moshi for each distinct field type, and both fromJson and toJson send
 * every field through those delegates. fromJson matches each key against the options table by
 * index and holds the values in locals. It builds the object only after the closing brace, and at
 * that point it checks that the required fields are present. toJson writes all nineteen names in
 * one fixed order. After construction the adapter keeps no mutable state, so one instance can be
 * reused across calls.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookingDto_BookingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<BookingDto.BookingDetails>() {
    /**
     * selectName returns a name's position in this list, and fromJson's when branches depend on
     * that exact order. Inserting a name in the middle shifts every later index, so each branch
     * would read the wrong field. For example, "offerId" is at index 3 and is handled by branch 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "bookingCode", "externalBookingId", "offerId", "checkin", "checkout", "createdAt", "guests", "guestsDetails", "provider", "isCancelled", "isCancellable", "customer", "receipt", "paymentRates", "costs", "cancellationPolicy", "cancellationPolicyV2", "appliedCancellationFee")

    /**
     * bookingId and offerId share this Int adapter. Both fields are required, so fromJson rejects
     * a null result from it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "bookingId")

    /**
     * bookingCode, checkin and checkout share this adapter. All three are required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "bookingCode")

    /**
     * externalBookingId and createdAt share this adapter. Both may be absent or null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "externalBookingId")

    private val nullableGuestsAdapter: JsonAdapter<BookingDto.Guests?> = moshi.adapter<BookingDto.Guests?>(BookingDto.Guests::class.java, emptySet(), "guests")

    private val nullableGuestsDetailsAdapter: JsonAdapter<BookingDto.GuestsDetails?> = moshi.adapter<BookingDto.GuestsDetails?>(BookingDto.GuestsDetails::class.java, emptySet(), "guestsDetails")

    /**
     * provider is the only required object-typed field, so its adapter is non-nullable, unlike the
     * other nested DTO adapters.
     */
    private val providerDetailsAdapter: JsonAdapter<BookingDto.ProviderDetails> = moshi.adapter<BookingDto.ProviderDetails>(BookingDto.ProviderDetails::class.java, emptySet(), "provider")

    /**
     * javaObjectType asks for the boxed Boolean so that a JSON null can be kept as null.
     * isCancelled and isCancellable share this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isCancelled")

    private val nullableCustomerAdapter: JsonAdapter<BookingDto.Customer?> = moshi.adapter<BookingDto.Customer?>(BookingDto.Customer::class.java, emptySet(), "customer")

    private val nullablePriceReceiptDtoAdapter: JsonAdapter<BookingDto.PriceReceiptDto?> = moshi.adapter<BookingDto.PriceReceiptDto?>(BookingDto.PriceReceiptDto::class.java, emptySet(), "receipt")

    private val nullableListOfPaymentRateDtoAdapter: JsonAdapter<List<BookingDto.PaymentRateDto>?> = moshi.adapter<List<BookingDto.PaymentRateDto>?>(Types.newParameterizedType(List::class.java, BookingDto.PaymentRateDto::class.java), emptySet(), "paymentRates")

    /**
     * The type token puts a List of CostDto inside a Map keyed by CostType, so each list element
     * decodes as a CostDto rather than a generic structure.
     */
    private val nullableMapOfCostTypeNullableListOfCostDtoAdapter: JsonAdapter<Map<CostType, List<BookingDto.CostDto>?>?> = moshi.adapter<Map<CostType, List<BookingDto.CostDto>?>?>(Types.newParameterizedType(Map::class.java, CostType::class.java, Types.newParameterizedType(List::class.java, BookingDto.CostDto::class.java)), emptySet(), "costs")

    private val nullableListOfCancellationPolicyAdapter: JsonAdapter<List<BookingDto.CancellationPolicy>?> = moshi.adapter<List<BookingDto.CancellationPolicy>?>(Types.newParameterizedType(List::class.java, BookingDto.CancellationPolicy::class.java), emptySet(), "cancellationPolicy")

    private val nullableCancellationPolicyV2Adapter: JsonAdapter<BookingDto.CancellationPolicyV2?> = moshi.adapter<BookingDto.CancellationPolicyV2?>(BookingDto.CancellationPolicyV2::class.java, emptySet(), "cancellationPolicyV2")

    private val nullablePriceValueDtoAdapter: JsonAdapter<BookingDto.PriceValueDto?> = moshi.adapter<BookingDto.PriceValueDto?>(BookingDto.PriceValueDto::class.java, emptySet(), "appliedCancellationFee")

    /**
     * The capacity of 47 equals the full text length: 21 characters for "GeneratedJsonAdapter(",
     * 25 for "BookingDto.BookingDetails" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BookingDto.BookingDetails").append(')')
    }

    /**
     * Accepts keys in any order. If a key repeats, the later value overwrites the earlier one.
     * Unrecognised keys are skipped along with their values, so extra server fields do not cause a
     * failure.
     */
    public override fun fromJson(reader: JsonReader): BookingDto.BookingDetails {
        // Every local starts as null, meaning "not seen yet". After the loop, a null in a required
        // local is how a missing key is detected.
        var bookingId: Int? = null
        var bookingCode: String? = null
        var externalBookingId: String? = null
        var offerId: Int? = null
        var checkin: String? = null
        var checkout: String? = null
        var createdAt: String? = null
        var guests: BookingDto.Guests? = null
        var guestsDetails: BookingDto.GuestsDetails? = null
        var provider: BookingDto.ProviderDetails? = null
        var isCancelled: Boolean? = null
        var isCancellable: Boolean? = null
        var customer: BookingDto.Customer? = null
        var receipt: BookingDto.PriceReceiptDto? = null
        var paymentRates: List<BookingDto.PaymentRateDto>? = null
        var costs: Map<CostType, List<BookingDto.CostDto>?>? = null
        var cancellationPolicy: List<BookingDto.CancellationPolicy>? = null
        var cancellationPolicyV2: BookingDto.CancellationPolicyV2? = null
        var appliedCancellationFee: BookingDto.PriceValueDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
                0 -> {
                    // A required field fails at once on an explicit null, through unexpectedNull.
                    // This differs from an absent key, which only fails after the loop, through
                    // missingProperty.
                    bookingId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId", "bookingId", reader)
                }
                1 -> {
                    bookingCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode", "bookingCode", reader)
                }
                // For optional fields, an explicit null and an absent key give the same result:
                // the local stays null.
                2 -> externalBookingId = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    offerId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId", "offerId", reader)
                }
                4 -> {
                    checkin = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkin", "checkin", reader)
                }
                5 -> {
                    checkout = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkout", "checkout", reader)
                }
                6 -> createdAt = this.nullableStringAdapter.fromJson(reader)
                7 -> guests = this.nullableGuestsAdapter.fromJson(reader)
                8 -> guestsDetails = this.nullableGuestsDetailsAdapter.fromJson(reader)
                9 -> {
                    // provider is the one nested object that must be present and non-null. Every
                    // other nested object can be left out.
                    provider = this.providerDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                }
                10 -> isCancelled = this.nullableBooleanAdapter.fromJson(reader)
                11 -> isCancellable = this.nullableBooleanAdapter.fromJson(reader)
                12 -> customer = this.nullableCustomerAdapter.fromJson(reader)
                13 -> receipt = this.nullablePriceReceiptDtoAdapter.fromJson(reader)
                14 -> paymentRates = this.nullableListOfPaymentRateDtoAdapter.fromJson(reader)
                15 -> costs = this.nullableMapOfCostTypeNullableListOfCostDtoAdapter.fromJson(reader)
                16 -> cancellationPolicy = this.nullableListOfCancellationPolicyAdapter.fromJson(reader)
                17 -> cancellationPolicyV2 = this.nullableCancellationPolicyV2Adapter.fromJson(reader)
                18 -> appliedCancellationFee = this.nullablePriceValueDtoAdapter.fromJson(reader)
            }
        }
        // The closing brace is consumed before any required-field check. As a result, an object
        // that lacks bookingId has all its other keys read before the error is raised.
        reader.endObject()
        // Required fields are checked in argument order, and the first absent one raises the
        // error. For example, if both bookingId and offerId are missing, the error names
        // bookingId.
        return BookingDto.BookingDetails(
            bookingId = bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
            bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode", reader),
            externalBookingId = externalBookingId,
            offerId = offerId ?: throw Util.missingProperty("offerId", "offerId", reader),
            checkin = checkin ?: throw Util.missingProperty("checkin", "checkin", reader),
            checkout = checkout ?: throw Util.missingProperty("checkout", "checkout", reader),
            createdAt = createdAt,
            guests = guests,
            guestsDetails = guestsDetails,
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
            isCancelled = isCancelled,
            isCancellable = isCancellable,
            customer = customer,
            receipt = receipt,
            paymentRates = paymentRates,
            costs = costs,
            cancellationPolicy = cancellationPolicy,
            cancellationPolicyV2 = cancellationPolicyV2,
            appliedCancellationFee = appliedCancellationFee,
        )
    }

    /**
     * Writes the names in the same order as options, whatever order the keys arrived in when read.
     * Nullable properties go through their nullable adapters, and the writer's serializeNulls
     * setting decides whether a null entry appears.
     */
    public override fun toJson(writer: JsonWriter, value: BookingDto.BookingDetails?) {
        // A null value is rejected here rather than written as JSON null. Callers that need
        // nullable output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        this.intAdapter.toJson(writer, value.bookingId)
        writer.name("bookingCode")
        this.stringAdapter.toJson(writer, value.bookingCode)
        writer.name("externalBookingId")
        this.nullableStringAdapter.toJson(writer, value.externalBookingId)
        writer.name("offerId")
        this.intAdapter.toJson(writer, value.offerId)
        writer.name("checkin")
        this.stringAdapter.toJson(writer, value.checkin)
        writer.name("checkout")
        this.stringAdapter.toJson(writer, value.checkout)
        writer.name("createdAt")
        this.nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("guests")
        this.nullableGuestsAdapter.toJson(writer, value.guests)
        writer.name("guestsDetails")
        this.nullableGuestsDetailsAdapter.toJson(writer, value.guestsDetails)
        writer.name("provider")
        // provider is written with the non-nullable adapter, matching the fact that BookingDetails
        // always holds a value for it.
        this.providerDetailsAdapter.toJson(writer, value.provider)
        writer.name("isCancelled")
        this.nullableBooleanAdapter.toJson(writer, value.isCancelled)
        writer.name("isCancellable")
        this.nullableBooleanAdapter.toJson(writer, value.isCancellable)
        writer.name("customer")
        this.nullableCustomerAdapter.toJson(writer, value.customer)
        writer.name("receipt")
        this.nullablePriceReceiptDtoAdapter.toJson(writer, value.receipt)
        writer.name("paymentRates")
        this.nullableListOfPaymentRateDtoAdapter.toJson(writer, value.paymentRates)
        writer.name("costs")
        this.nullableMapOfCostTypeNullableListOfCostDtoAdapter.toJson(writer, value.costs)
        writer.name("cancellationPolicy")
        this.nullableListOfCancellationPolicyAdapter.toJson(writer, value.cancellationPolicy)
        writer.name("cancellationPolicyV2")
        this.nullableCancellationPolicyV2Adapter.toJson(writer, value.cancellationPolicyV2)
        writer.name("appliedCancellationFee")
        this.nullablePriceValueDtoAdapter.toJson(writer, value.appliedCancellationFee)
        writer.endObject()
    }
}

/*
 * Converts one payment step between JSON and BookingPaymentStatusDto.PaymentStep, reading status,
 * dueDate and amount through adapters taken from the supplied Moshi instance. Parsing records the
 * keys it sees in a bitmask. A complete object goes through the primary constructor; otherwise a
 * reflected defaults constructor is used and kept in constructorRef for reuse. Writing emits the
 * same three keys in order and refuses a null step.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BookingPaymentStatusDto_PaymentStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingPaymentStatusDto.PaymentStep>() {
    /**
     * The indices 0, 1 and 2 that selectName returns follow this key order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "dueDate", "amount")
    /**
     * How a status string maps to PaymentStatusType depends on the adapter Moshi supplies for that
     * type.
     */
    private val nullablePaymentStatusTypeAdapter: JsonAdapter<PaymentStatusType?> =
        moshi.adapter(PaymentStatusType::class.java, emptySet(), "status")
    /**
     * dueDate stays a raw string, and no date parsing happens here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dueDate")
    private val nullablePriceValueDtoAdapter: JsonAdapter<BookingPaymentStatusDto.PriceValueDto?> =
        moshi.adapter(BookingPaymentStatusDto.PriceValueDto::class.java, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<BookingPaymentStatusDto.PaymentStep>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookingPaymentStatusDto.PaymentStep)"

    override fun fromJson(reader: JsonReader): BookingPaymentStatusDto.PaymentStep {
        var status: PaymentStatusType? = null
        var dueDate: String? = null
        var amount: BookingPaymentStatusDto.PriceValueDto? = null
        // Bit 0 is status, bit 1 is dueDate and bit 2 is amount. Each bit is cleared when its key
        // is read, even if the JSON value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullablePaymentStatusTypeAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    dueDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    amount = nullablePriceValueDtoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned past fields
                    // this type does not model.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object with status and amount but no dueDate, bits 0 and 2 are cleared from -1,
        // which leaves 0xFFFFFFFA and not 0xFFFFFFF8. dueDate then comes from its declared default
        // through the reflected path.
        return if (mask == 0xFFFFFFF8.toInt()) {
            BookingPaymentStatusDto.PaymentStep(status, dueDate, amount)
        } else {
            // These parameter types must match the Kotlin defaults constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<BookingPaymentStatusDto.PaymentStep> =
                this.constructorRef
                    ?: BookingPaymentStatusDto.PaymentStep::class.java.getDeclaredConstructor(
                        PaymentStatusType::class.java,
                        String::class.java,
                        BookingPaymentStatusDto.PriceValueDto::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                status,
                dueDate,
                amount,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: BookingPaymentStatusDto.PaymentStep?,
    ) {
        // A null step is refused here, so callers that need to write null must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("status")
        nullablePaymentStatusTypeAdapter.toJson(writer, value.status)
        writer.name("dueDate")
        nullableStringAdapter.toJson(writer, value.dueDate)
        writer.name("amount")
        nullablePriceValueDtoAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}

/*
 * Reads and writes BookingPaymentStatusDto as a JSON object with the keys refundTotal, paidTotal
 * and paymentSteps, handing each value to an adapter obtained from the Moshi instance passed in.
 * fromJson records which keys appeared in a bitmask. If every key appeared it calls the primary
 * constructor; if any key was missing it calls Kotlin's defaults constructor through reflection
 * and caches that constructor in constructorRef. toJson writes the three keys back in a fixed
 * order.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BookingPaymentStatusDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingPaymentStatusDto>() {
    /**
     * This key order fixes the indices that selectName returns, which are 0, 1 and 2 in the when
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("refundTotal", "paidTotal", "paymentSteps")
    /**
     * One adapter serves both refundTotal and paidTotal because they share a type.
     */
    private val nullablePriceValueDtoAdapter: JsonAdapter<BookingPaymentStatusDto.PriceValueDto?> =
        moshi.adapter(BookingPaymentStatusDto.PriceValueDto::class.java, emptySet(), "refundTotal")
    private val nullableListOfPaymentStepAdapter:
        JsonAdapter<List<BookingPaymentStatusDto.PaymentStep>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookingPaymentStatusDto.PaymentStep::class.java,
            ),
            emptySet(),
            "paymentSteps",
        )

    /**
     * The constructor is looked up on first use, and volatile makes the cached value visible to
     * other threads. Two threads that race here may both look it up, and both get the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookingPaymentStatusDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookingPaymentStatusDto)"

    override fun fromJson(reader: JsonReader): BookingPaymentStatusDto {
        var refundTotal: BookingPaymentStatusDto.PriceValueDto? = null
        var paidTotal: BookingPaymentStatusDto.PriceValueDto? = null
        var paymentSteps: List<BookingPaymentStatusDto.PaymentStep>? = null
        // The mask starts with all bits set. Reading a key clears its bit (bit 0 refundTotal, bit
        // 1 paidTotal, bit 2 paymentSteps), even when the JSON value is null, so a bit still set
        // marks a parameter that should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    refundTotal = nullablePriceValueDtoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    paidTotal = nullablePriceValueDtoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    paymentSteps = nullableListOfPaymentStepAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three keys are seen, -1 with its low three bits cleared is 0xFFFFFFF8, so the
        // plain constructor runs. If only paidTotal appeared, the mask is 0xFFFFFFFD with bits 0
        // and 2 still set, and the defaults path fills refundTotal and paymentSteps.
        return if (mask == 0xFFFFFFF8.toInt()) {
            BookingPaymentStatusDto(refundTotal, paidTotal, paymentSteps)
        } else {
            // Kotlin's defaults constructor takes the declared parameters, then the int mask, then
            // a marker argument that is passed as null.
            val localConstructor: Constructor<BookingPaymentStatusDto> =
                this.constructorRef
                    ?: BookingPaymentStatusDto::class.java.getDeclaredConstructor(
                        BookingPaymentStatusDto.PriceValueDto::class.java,
                        BookingPaymentStatusDto.PriceValueDto::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                refundTotal,
                paidTotal,
                paymentSteps,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: BookingPaymentStatusDto?,
    ) {
        // A null top-level value is rejected, so callers must wrap this adapter with nullSafe to
        // write null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("refundTotal")
        nullablePriceValueDtoAdapter.toJson(writer, value.refundTotal)
        writer.name("paidTotal")
        nullablePriceValueDtoAdapter.toJson(writer, value.paidTotal)
        writer.name("paymentSteps")
        nullableListOfPaymentStepAdapter.toJson(writer, value.paymentSteps)
        writer.endObject()
    }
}

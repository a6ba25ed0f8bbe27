/*
 * Converts a price, a float value plus a currency string, between JSON and
 * BookingPaymentStatusDto.PriceValueDto. Unlike the other two adapters it keeps no bitmask and no
 * reflected constructor. Neither constructor parameter has a default, so a missing key simply
 * leaves null and the primary constructor is always called.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingPaymentStatusDto_PriceValueDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingPaymentStatusDto.PriceValueDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "currency")
    /**
     * javaObjectType requests the boxed Float, whose adapter accepts a JSON null and returns null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "value")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    override fun toString(): String = "GeneratedJsonAdapter(BookingPaymentStatusDto.PriceValueDto)"

    override fun fromJson(reader: JsonReader): BookingPaymentStatusDto.PriceValueDto {
        var value: Float? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a key given twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> value = nullableFloatAdapter.fromJson(reader)
                1 -> currency = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingPaymentStatusDto.PriceValueDto(
            value,
            currency,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BookingPaymentStatusDto.PriceValueDto?,
    ) {
        // Writing a null price is refused, so callers must wrap this adapter with nullSafe to
        // allow it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("value")
        nullableFloatAdapter.toJson(writer, value.value)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}

/*
 * Converts a price value, made of a float amount and a currency string, to and from a JSON object
 * with Moshi. Both fields are optional: a missing or null key leaves its field null, and any other
 * key is skipped with its value.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BookingDto_PriceValueDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<BookingDto.PriceValueDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "currency")

    /**
     * The boxed Float type lets the adapter read and return null, which a primitive float could
     * not hold.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BookingDto.PriceValueDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingDto.PriceValueDto {
        var value: Float? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Position 0 in the options table is "value" and position 1 is "currency".
                0 -> value = nullableFloatAdapter.fromJson(reader)
                1 -> currency = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the input {"currency":"EUR"} gives value null and currency "EUR".
        return BookingDto.PriceValueDto(
                value = value,
                currency = currency
        )
    }

    /**
     * A null object throws here; writing null needs a nullSafe wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, dto: BookingDto.PriceValueDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableFloatAdapter.toJson(writer, dto.value)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, dto.currency)
        writer.endObject()
    }
}

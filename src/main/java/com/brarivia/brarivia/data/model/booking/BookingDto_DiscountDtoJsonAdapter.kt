/*
 * Converts BookingDto.DiscountDto to and from a JSON object with five optional keys: "type" and
 * "label" strings, an "amount" price, a "daysBeforeCheckin" count and a "percentage". fromJson
 * walks the object once and assigns each key by its index in options. Absent keys stay null, a
 * duplicated key keeps its last value, and unknown keys are skipped along with their values.
 * toJson emits all five keys in the same order and throws if given a null DiscountDto.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDto_DiscountDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDto.DiscountDto>() {
    /**
     * selectName returns a key's position in this list, so "type" is 0 and "percentage" is 4. The
     * when branches in fromJson must use the same positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "amount",
            "daysBeforeCheckin",
            "label",
            "percentage",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    private val nullablePriceDtoAdapter: JsonAdapter<BookingDto.PriceDto?> =
        moshi.adapter(
            BookingDto.PriceDto::class.java,
            emptySet(),
            "amount",
        )

    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which reads a JSON null
     * as null. A fractional number such as 3.5 makes the read fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "daysBeforeCheckin",
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "percentage",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BookingDto.DiscountDto)"

    override fun fromJson(reader: JsonReader): BookingDto.DiscountDto {
        reader.beginObject()
        var type: String? = null
        var amount: BookingDto.PriceDto? = null
        var daysBeforeCheckin: Int? = null
        var label: String? = null
        var percentage: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> amount = nullablePriceDtoAdapter.fromJson(reader)
                2 -> daysBeforeCheckin = nullableIntAdapter.fromJson(reader)
                3 -> label = nullableStringAdapter.fromJson(reader)
                4 -> percentage = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingDto.DiscountDto(
            type = type,
            amount = amount,
            daysBeforeCheckin = daysBeforeCheckin,
            label = label,
            percentage = percentage,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingDto.DiscountDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("amount")
        nullablePriceDtoAdapter.toJson(writer, value_.amount)
        writer.name("daysBeforeCheckin")
        nullableIntAdapter.toJson(writer, value_.daysBeforeCheckin)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("percentage")
        // A null percentage is written as null or dropped, depending on the writer's
        // serializeNulls setting. A value such as 15.0 is written as a number.
        nullableDoubleAdapter.toJson(writer, value_.percentage)
        writer.endObject()
    }
}

/*
 * Converts BookingEntity.Discount to and from a JSON object with five optional keys: a type and a
 * label as strings, an amount as a nested price, a day count and a percentage. There is one
 * delegate adapter per value type, so "type" and "label" share the string adapter. fromJson
 * accepts the keys in any order and ignores unknown ones. toJson writes all five keys in the fixed
 * order of the options table.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingEntity_DiscountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.Discount>() {
    /**
     * Positions 0 to 4 are the branch numbers in fromJson, so inserting a name shifts every later
     * index and both places must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "amount",
            "daysBeforeCheckin", "label", "percentage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val nullablePriceEntityAdapter: JsonAdapter<BookingEntity.PriceEntity?> =
        moshi.adapter(BookingEntity.PriceEntity::class.java, emptySet(), "amount")

    /**
     * Int::class.javaObjectType is java.lang.Integer, which lets the day count be null when the
     * key is missing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "daysBeforeCheckin")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "percentage")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(")
            append("BookingEntity.Discount")
            append(')')
        }

    /**
     * Example: {"label": "Early", "percentage": 5} yields a Discount with label "Early",
     * percentage 5.0, and type, amount and daysBeforeCheckin null.
     */
    override fun fromJson(reader: JsonReader): BookingEntity.Discount {
        var type: String? = null
        var amount: BookingEntity.PriceEntity? = null
        var daysBeforeCheckin: Int? = null
        var label: String? = null
        var percentage: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> amount = nullablePriceEntityAdapter.fromJson(reader)
                // The int adapter accepts 7 or 7.0 as 7, but a fractional number such as 7.5 makes
                // it throw instead of rounding.
                2 -> daysBeforeCheckin = nullableIntAdapter.fromJson(reader)
                3 -> label = nullableStringAdapter.fromJson(reader)
                4 -> percentage = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingEntity.Discount(
            type = type,
            amount = amount,
            daysBeforeCheckin = daysBeforeCheckin,
            label = label,
            percentage = percentage
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingEntity.Discount?) {
        if (value_ == null) {
            // A null Discount is rejected here, so null elements in a list need the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("amount")
        nullablePriceEntityAdapter.toJson(writer, value_.amount)
        writer.name("daysBeforeCheckin")
        nullableIntAdapter.toJson(writer, value_.daysBeforeCheckin)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("percentage")
        nullableDoubleAdapter.toJson(writer, value_.percentage)
        writer.endObject()
    }
}

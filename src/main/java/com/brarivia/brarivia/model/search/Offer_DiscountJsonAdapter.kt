/*
 * Translates Offer.Discount to and from a JSON object with four optional keys: two integer
 * thresholds, a numeric percentage and a type string. Every field is nullable, so a missing key
 * and a JSON null both end up as null. No combination of fields is checked against type, and no
 * value is range-checked.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.search.Offer.Discount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class Offer_DiscountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Discount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("daysBeforeCheckin",
            "longStayDurationThreshold", "percentage", "type")

    /**
     * This boxed Integer adapter is shared by daysBeforeCheckin and longStayDurationThreshold, so
     * both accept null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "daysBeforeCheckin")

    /**
     * A Double keeps fractional percentages such as 12.5. Values outside 0 to 100 pass through
     * unchanged.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
			moshi.adapter(Double::class.javaObjectType, emptySet(), "percentage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "type")

    override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("Offer.Discount").append(')')
	}

    override fun fromJson(reader: JsonReader): Discount {
        var daysBeforeCheckin: Int? = null
        var longStayDurationThreshold: Int? = null
        var percentage: Double? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index order matches options: 0 is daysBeforeCheckin, 1 longStayDurationThreshold, 2
            // percentage and 3 type. Adding a key means updating both the options list and this
            // when.
            when (reader.selectName(options)) {
          0 -> daysBeforeCheckin = nullableIntAdapter.fromJson(reader)
                1 -> longStayDurationThreshold =
			nullableIntAdapter.fromJson(reader)
                2 -> percentage = nullableDoubleAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Discount(
            daysBeforeCheckin = daysBeforeCheckin,
            longStayDurationThreshold = longStayDurationThreshold,
            percentage = percentage,
            type = type,
        )
    }

    override fun toJson(writer: JsonWriter, value: Discount?) {
        // A null Discount is rejected; callers that need JSON null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // Keys are written in the same order they are listed in options.
        writer.beginObject()
        writer.name("daysBeforeCheckin")
        nullableIntAdapter.toJson(writer, value.daysBeforeCheckin)
        writer.name("longStayDurationThreshold")
        nullableIntAdapter.toJson(writer, value.longStayDurationThreshold)
        writer.name("percentage")
        nullableDoubleAdapter.toJson(writer, value.percentage)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}

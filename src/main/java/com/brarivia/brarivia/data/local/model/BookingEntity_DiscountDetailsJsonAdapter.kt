/*
 * Converts BookingEntity.DiscountDetails to and from a JSON object that holds a list of discounts,
 * a total discount amount and a percentage. Three delegate adapters, one for each field type, are
 * fetched from Moshi at construction and reused on every call. Reading collects the keys in any
 * order into local nullable variables and builds the object only after endObject. Writing emits
 * the three keys in declaration order.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingEntity_DiscountDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.DiscountDetails>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("items", "totalDiscount", "totalDiscountPercentage")

    /**
     * Types.newParameterizedType describes List<BookingEntity.Discount>, so Moshi returns a list
     * adapter that reads each element through the Discount adapter.
     */
    private val nullableListOfDiscountAdapter: JsonAdapter<List<BookingEntity.Discount>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookingEntity.Discount::class.java),
            emptySet(), "items"
        )

    private val nullablePriceEntityAdapter: JsonAdapter<BookingEntity.PriceEntity?> =
        moshi.adapter(BookingEntity.PriceEntity::class.java, emptySet(), "totalDiscount")

    /**
     * The boxed java.lang.Double type is requested so that the percentage can stay null when the
     * key is absent.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "totalDiscountPercentage")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(")
            append("BookingEntity.DiscountDetails")
            append(')')
        }

    override fun fromJson(reader: JsonReader): BookingEntity.DiscountDetails {
        var items: List<BookingEntity.Discount>? = null
        var totalDiscount: BookingEntity.PriceEntity? = null
        var totalDiscountPercentage: Double? = null
        reader.beginObject()
        // Example: {"totalDiscountPercentage": 10.5, "foo": 1} leaves items and totalDiscount
        // null, sets the percentage to 10.5 and skips "foo".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = nullableListOfDiscountAdapter.fromJson(reader)
                1 -> totalDiscount = nullablePriceEntityAdapter.fromJson(reader)
                2 -> totalDiscountPercentage = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject only succeeds once every name in the object has been consumed, which the -1
        // branch ensures for unknown keys.
        reader.endObject()
        return BookingEntity.DiscountDetails(
            items = items,
            totalDiscount = totalDiscount,
            totalDiscountPercentage = totalDiscountPercentage
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingEntity.DiscountDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfDiscountAdapter.toJson(writer, value_.items)
        writer.name("totalDiscount")
        nullablePriceEntityAdapter.toJson(writer, value_.totalDiscount)
        writer.name("totalDiscountPercentage")
        // If the writer's serializeNulls is off, a null percentage drops the
        // "totalDiscountPercentage" name too.
        nullableDoubleAdapter.toJson(writer, value_.totalDiscountPercentage)
        writer.endObject()
    }
}

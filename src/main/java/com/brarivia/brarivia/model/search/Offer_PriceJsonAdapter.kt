/*
 * Converts Offer.Price to and from a JSON object of ten optional keys: totals, daily and
 * strike-through amounts, discount details, an exactness flag, a night count and a currency
 * string. fromJson dispatches each key by its position in the options table to one of five
 * delegates, chosen by field type, and skips any key it does not know. It then hands all ten
 * values to the Price constructor. toJson writes the ten keys back in options order, using the
 * same delegate for each field.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Offer_PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.Price>() {
    /**
     * Indices 0 to 9 follow this order, so inserting a name shifts every later branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "daily", "strikeThroughTotal",
        "strikeThroughDaily", "discountType", "discountAmount", "discountPercentage", "isExact", "nights", "ccy")
    /**
     * Boxed Float, shared by the six amount fields. Moshi reads the number as a double and narrows
     * it, so a total of 16777217 comes back as 16777216, the nearest Float.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "total")
    /**
     * How discountType values map to constants is left to whatever adapter Moshi resolves for
     * DiscountType.
     */
    private val nullableDiscountTypeAdapter: JsonAdapter<DiscountType?> = moshi.adapter(DiscountType::class.java,
        emptySet(), "discountType")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isExact")
    /**
     * Moshi's Int reading rejects a fractional number such as 2.5 for nights with a
     * JsonDataException.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "nights")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "ccy")
    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("Offer.Price").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Offer.Price {
        reader.beginObject()
        var total: Float? = null
        var daily: Float? = null
        var strikeThroughTotal: Float? = null
        var strikeThroughDaily: Float? = null
        var discountType: DiscountType? = null
        var discountAmount: Float? = null
        var discountPercentage: Float? = null
        var isExact: Boolean? = null
        var nights: Int? = null
        var ccy: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a key gives null, the same result as leaving the key out.
                0 -> total = this.nullableFloatAdapter.fromJson(reader)
                1 -> daily = this.nullableFloatAdapter.fromJson(reader)
                2 -> strikeThroughTotal = this.nullableFloatAdapter.fromJson(reader)
                3 -> strikeThroughDaily = this.nullableFloatAdapter.fromJson(reader)
                4 -> discountType = this.nullableDiscountTypeAdapter.fromJson(reader)
                5 -> discountAmount = this.nullableFloatAdapter.fromJson(reader)
                6 -> discountPercentage = this.nullableFloatAdapter.fromJson(reader)
                7 -> isExact = this.nullableBooleanAdapter.fromJson(reader)
                8 -> nights = this.nullableIntAdapter.fromJson(reader)
                9 -> ccy = this.nullableStringAdapter.fromJson(reader)
            }
        }
        // endObject also checks that the reader has reached the close of the object.
        reader.endObject()
        return Offer.Price(
            total = total,
            daily = daily,
            strikeThroughTotal = strikeThroughTotal,
            strikeThroughDaily = strikeThroughDaily,
            discountType = discountType,
            discountAmount = discountAmount,
            discountPercentage = discountPercentage,
            isExact = isExact,
            nights = nights,
            ccy = ccy
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer.Price?) {
        // A null Price throws here; wrapping this adapter in nullSafe() turns that case into JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        this.nullableFloatAdapter.toJson(writer, value_.total)
        writer.name("daily")
        this.nullableFloatAdapter.toJson(writer, value_.daily)
        writer.name("strikeThroughTotal")
        this.nullableFloatAdapter.toJson(writer, value_.strikeThroughTotal)
        writer.name("strikeThroughDaily")
        this.nullableFloatAdapter.toJson(writer, value_.strikeThroughDaily)
        writer.name("discountType")
        this.nullableDiscountTypeAdapter.toJson(writer, value_.discountType)
        writer.name("discountAmount")
        this.nullableFloatAdapter.toJson(writer, value_.discountAmount)
        writer.name("discountPercentage")
        this.nullableFloatAdapter.toJson(writer, value_.discountPercentage)
        writer.name("isExact")
        this.nullableBooleanAdapter.toJson(writer, value_.isExact)
        writer.name("nights")
        this.nullableIntAdapter.toJson(writer, value_.nights)
        writer.name("ccy")
        this.nullableStringAdapter.toJson(writer, value_.ccy)
        writer.endObject()
    }
}

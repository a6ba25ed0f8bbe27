/*
 * Converts Offer.ProviderStatistics to and from a flat JSON object of two booleans, two integer
 * counts and a float score, all optional. fromJson loops over the keys, uses the options table to
 * pick a Boolean, Int or Float delegate by index and skips unknown keys. It builds the statistics
 * object when the JSON object ends. toJson writes the five keys in declared order through the same
 * delegates.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Offer_ProviderStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.ProviderStatistics>() {
    /**
     * Positions 0 to 4 here are the branch numbers in fromJson; reviewCount at 2 and
     * countOfBookings at 4 share the Int delegate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("onlyInstantBookable",
        "onlyExpressBookable", "reviewCount", "reviewScore", "countOfBookings")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "onlyInstantBookable")
    /**
     * A count such as 12.5 fails with a JsonDataException, since Moshi's Int reading accepts no
     * fraction.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "reviewCount")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "reviewScore")
    override fun toString(): String {
        // Capacity 46: a 21-character prefix, 24 characters for the type name and 1 bracket.
        return StringBuilder(46).append("GeneratedJsonAdapter(").append("Offer.ProviderStatistics").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Offer.ProviderStatistics {
        reader.beginObject()
        // Each stays null unless its key appears with a non-null value; a later duplicate key
        // replaces an earlier one.
        var onlyInstantBookable: Boolean? = null
        var onlyExpressBookable: Boolean? = null
        var reviewCount: Int? = null
        var reviewScore: Float? = null
        var countOfBookings: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> onlyInstantBookable = this.nullableBooleanAdapter.fromJson(reader)
                1 -> onlyExpressBookable = this.nullableBooleanAdapter.fromJson(reader)
                2 -> reviewCount = this.nullableIntAdapter.fromJson(reader)
                3 -> reviewScore = this.nullableFloatAdapter.fromJson(reader)
                4 -> countOfBookings = this.nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Offer.ProviderStatistics(
            onlyInstantBookable = onlyInstantBookable,
            onlyExpressBookable = onlyExpressBookable,
            reviewCount = reviewCount,
            reviewScore = reviewScore,
            countOfBookings = countOfBookings
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer.ProviderStatistics?) {
        if (value_ == null) {
            // A null object throws rather than producing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("onlyInstantBookable")
        this.nullableBooleanAdapter.toJson(writer, value_.onlyInstantBookable)
        writer.name("onlyExpressBookable")
        this.nullableBooleanAdapter.toJson(writer, value_.onlyExpressBookable)
        writer.name("reviewCount")
        this.nullableIntAdapter.toJson(writer, value_.reviewCount)
        writer.name("reviewScore")
        this.nullableFloatAdapter.toJson(writer, value_.reviewScore)
        writer.name("countOfBookings")
        this.nullableIntAdapter.toJson(writer, value_.countOfBookings)
        writer.endObject()
    }
}

/*
 * Converts BookingEntity.DepositEntity to and from a JSON object whose "deposit" and
 * "depositOnSpot" entries are both nested price details. One adapter obtained from the Moshi
 * instance serves both keys, so any change in how PriceDetailsEntity is read affects both.
 * fromJson fills the keys that appear and skips the rest, and toJson writes both keys in order.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingEntity_DepositEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.DepositEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deposit", "depositOnSpot")

    private val nullablePriceDetailsEntityAdapter: JsonAdapter<BookingEntity.PriceDetailsEntity?> =
        moshi.adapter(BookingEntity.PriceDetailsEntity::class.java, emptySet(), "deposit")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(")
            append("BookingEntity.DepositEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): BookingEntity.DepositEntity {
        var deposit: BookingEntity.PriceDetailsEntity? = null
        var depositOnSpot: BookingEntity.PriceDetailsEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a key that never appears leaves
                // its field null.
                0 -> deposit = nullablePriceDetailsEntityAdapter.fromJson(reader)
                1 -> depositOnSpot = nullablePriceDetailsEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingEntity.DepositEntity(
            deposit = deposit,
            depositOnSpot = depositOnSpot
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingEntity.DepositEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // If the writer's serializeNulls is off, a null field drops its name as well, so the key
        // is absent from the output rather than null.
        writer.beginObject()
        writer.name("deposit")
        nullablePriceDetailsEntityAdapter.toJson(writer, value_.deposit)
        writer.name("depositOnSpot")
        nullablePriceDetailsEntityAdapter.toJson(writer, value_.depositOnSpot)
        writer.endObject()
    }
}

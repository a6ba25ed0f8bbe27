/*
 * Converts BookingDto.DepositDto, a pair of optional price-detail objects under "deposit" and
 * "depositOnSpot", to and from JSON. Both fields share one PriceDetailsDto adapter taken from
 * Moshi at construction, so the nested object format is whatever Moshi supplies for that type.
 * fromJson ignores unknown keys and leaves missing ones null. toJson writes both keys in a fixed
 * order.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDto_DepositDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDto.DepositDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "deposit",
            "depositOnSpot",
        )

    /**
     * Because the adapter is nullable, a JSON null for either key yields a null field instead of
     * an error.
     */
    private val nullablePriceDetailsDtoAdapter: JsonAdapter<BookingDto.PriceDetailsDto?> =
        moshi.adapter(
            BookingDto.PriceDetailsDto::class.java,
            emptySet(),
            "deposit",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BookingDto.DepositDto)"

    override fun fromJson(reader: JsonReader): BookingDto.DepositDto {
        reader.beginObject()
        var deposit: BookingDto.PriceDetailsDto? = null
        var depositOnSpot: BookingDto.PriceDetailsDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deposit = nullablePriceDetailsDtoAdapter.fromJson(reader)
                1 -> depositOnSpot = nullablePriceDetailsDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingDto.DepositDto(
            deposit = deposit,
            depositOnSpot = depositOnSpot,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingDto.DepositDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deposit")
        nullablePriceDetailsDtoAdapter.toJson(writer, value_.deposit)
        writer.name("depositOnSpot")
        // A null field is passed on as null. Whether the key then appears with a null value or is
        // dropped depends on the writer's serializeNulls setting.
        nullablePriceDetailsDtoAdapter.toJson(writer, value_.depositOnSpot)
        writer.endObject()
    }
}

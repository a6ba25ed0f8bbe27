/*
 * Converts BookingDto.DiscountDetailsDto to and from JSON: a list of discount items, a total
 * discount price and a total discount percentage. The list goes through an adapter for
 * List<DiscountDto>, which relies on whatever adapter Moshi has for DiscountDto, so each item
 * follows that type's format. fromJson fills fields by key index, leaves absent keys null and
 * skips unknown ones. toJson writes the three keys in a fixed order and throws on a null value.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingDto_DiscountDetailsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDto.DiscountDetailsDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "items",
            "totalDiscount",
            "totalDiscountPercentage",
        )

    /**
     * The parameterized type keeps the element type DiscountDto, which a raw List class would
     * lose, so Moshi can pick the right adapter for each item.
     */
    private val nullableListOfDiscountDtoAdapter: JsonAdapter<List<BookingDto.DiscountDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookingDto.DiscountDto::class.java,
            ),
            emptySet(),
            "items",
        )

    private val nullablePriceDtoAdapter: JsonAdapter<BookingDto.PriceDto?> =
        moshi.adapter(
            BookingDto.PriceDto::class.java,
            emptySet(),
            "totalDiscount",
        )

    /**
     * The boxed Double type means a JSON null gives null instead of an error. A number such as
     * 12.5 is read as 12.5, and an integer such as 10 becomes 10.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "totalDiscountPercentage",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BookingDto.DiscountDetailsDto)"

    override fun fromJson(reader: JsonReader): BookingDto.DiscountDetailsDto {
        reader.beginObject()
        var items: List<BookingDto.DiscountDto>? = null
        var totalDiscount: BookingDto.PriceDto? = null
        var totalDiscountPercentage: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = nullableListOfDiscountDtoAdapter.fromJson(reader)
                1 -> totalDiscount = nullablePriceDtoAdapter.fromJson(reader)
                // Keys may arrive in any order. If "totalDiscountPercentage" appears twice, the
                // later value replaces the earlier one.
                2 -> totalDiscountPercentage = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingDto.DiscountDetailsDto(
            items = items,
            totalDiscount = totalDiscount,
            totalDiscountPercentage = totalDiscountPercentage,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingDto.DiscountDetailsDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfDiscountDtoAdapter.toJson(writer, value_.items)
        writer.name("totalDiscount")
        nullablePriceDtoAdapter.toJson(writer, value_.totalDiscount)
        writer.name("totalDiscountPercentage")
        nullableDoubleAdapter.toJson(writer, value_.totalDiscountPercentage)
        writer.endObject()
    }
}

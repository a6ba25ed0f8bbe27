/*
 * Converts a booking price receipt to and from a JSON object with Moshi, handing each nested value
 * to a child adapter that is looked up once from the Moshi instance at construction. fromJson
 * reads the object key by key, matches each key to a position in a fixed name table, decodes the
 * value into a local variable and builds the receipt only after the object closes. Of the ten
 * fields, only selectedOptions is required: an explicit JSON null fails as soon as it is read, and
 * a missing key fails after the whole object has been read. toJson writes all ten keys in the same
 * order as the name table.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BookingDto_PriceReceiptDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<BookingDto.PriceReceiptDto>() {
    /**
     * The position of each name here is the number that selectName returns and that the when
     * branches in fromJson match on; for example, "deposit" gives 4. Reordering or inserting a
     * name means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priceBase", "priceTotal",
            "priceBaseWithMandatoryIncluded", "priceTotalWithTaxes", "deposit", "discount",
            "selectedOptions", "priceBaseBeforeDiscount", "priceBasePerNight",
            "discountDetails")

    /**
     * One adapter serves all six PriceDetailsDto fields. The "priceBase" argument is only a field
     * name passed to the lookup, not a restriction to that key.
     */
    private val nullablePriceDetailsDtoAdapter: JsonAdapter<BookingDto.PriceDetailsDto?> =
            moshi.adapter(BookingDto.PriceDetailsDto::class.java, emptySet(), "priceBase")

    private val nullableDepositDtoAdapter: JsonAdapter<BookingDto.DepositDto?> =
            moshi.adapter(BookingDto.DepositDto::class.java, emptySet(), "deposit")

    private val nullablePriceDtoAdapter: JsonAdapter<BookingDto.PriceDto?> =
            moshi.adapter(BookingDto.PriceDto::class.java, emptySet(), "discount")

    /**
     * The list type is built at run time from List and SelectedOptionDto, so Moshi can resolve an
     * adapter for the element type.
     */
    private val listOfSelectedOptionDtoAdapter:
            JsonAdapter<List<BookingDto.SelectedOptionDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BookingDto.SelectedOptionDto::class.java), emptySet(), "selectedOptions")

    private val nullableDiscountDetailsDtoAdapter: JsonAdapter<BookingDto.DiscountDetailsDto?> =
            moshi.adapter(BookingDto.DiscountDetailsDto::class.java, emptySet(), "discountDetails")

    /**
     * 48 is only the starting buffer size for the fixed description text.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BookingDto.PriceReceiptDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingDto.PriceReceiptDto {
        // All locals start as null, so a key missing from the input leaves the matching
        // constructor argument null.
        var priceBase: BookingDto.PriceDetailsDto? = null
        var priceTotal: BookingDto.PriceDetailsDto? = null
        var priceBaseWithMandatoryIncluded: BookingDto.PriceDetailsDto? = null
        var priceTotalWithTaxes: BookingDto.PriceDetailsDto? = null
        var deposit: BookingDto.DepositDto? = null
        var discount: BookingDto.PriceDto? = null
        var selectedOptions: List<BookingDto.SelectedOptionDto>? = null
        var priceBaseBeforeDiscount: BookingDto.PriceDetailsDto? = null
        var priceBasePerNight: BookingDto.PriceDetailsDto? = null
        var discountDetails: BookingDto.DiscountDetailsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is decoded twice, and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> priceBase = nullablePriceDetailsDtoAdapter.fromJson(reader)
                1 -> priceTotal = nullablePriceDetailsDtoAdapter.fromJson(reader)
                2 -> priceBaseWithMandatoryIncluded = nullablePriceDetailsDtoAdapter.fromJson(reader)
                3 -> priceTotalWithTaxes = nullablePriceDetailsDtoAdapter.fromJson(reader)
                4 -> deposit = nullableDepositDtoAdapter.fromJson(reader)
                5 -> discount = nullablePriceDtoAdapter.fromJson(reader)
                // A present but null selectedOptions is rejected here with the reader's path in
                // the error, rather than being stored as null.
                6 -> selectedOptions = listOfSelectedOptionDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("selectedOptions", "selectedOptions", reader)
                7 -> priceBaseBeforeDiscount = nullablePriceDetailsDtoAdapter.fromJson(reader)
                8 -> priceBasePerNight = nullablePriceDetailsDtoAdapter.fromJson(reader)
                9 -> discountDetails = nullableDiscountDetailsDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the unmatched name, so both the name
                    // and its whole value, including any nested object or array, must be skipped
                    // to reach the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis operator in the selectedOptions argument covers the case where the key never
        // appeared; the other nine arguments accept null as is.
        return BookingDto.PriceReceiptDto(
                priceBase = priceBase,
                priceTotal = priceTotal,
                priceBaseWithMandatoryIncluded = priceBaseWithMandatoryIncluded,
                priceTotalWithTaxes = priceTotalWithTaxes,
                deposit = deposit,
                discount = discount,
                selectedOptions = selectedOptions ?: throw Util.missingProperty("selectedOptions",
                        "selectedOptions", reader),
                priceBaseBeforeDiscount = priceBaseBeforeDiscount,
                priceBasePerNight = priceBasePerNight,
                discountDetails = discountDetails
        )
    }

    /**
     * The non-null contract here means a null receipt throws instead of writing JSON null; callers
     * that need to write null must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, dto: BookingDto.PriceReceiptDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null, and each value goes through the same
        // child adapter used for reading.
        writer.beginObject()
        writer.name("priceBase")
        nullablePriceDetailsDtoAdapter.toJson(writer, dto.priceBase)
        writer.name("priceTotal")
        nullablePriceDetailsDtoAdapter.toJson(writer, dto.priceTotal)
        writer.name("priceBaseWithMandatoryIncluded")
        nullablePriceDetailsDtoAdapter.toJson(writer, dto.priceBaseWithMandatoryIncluded)
        writer.name("priceTotalWithTaxes")
        nullablePriceDetailsDtoAdapter.toJson(writer, dto.priceTotalWithTaxes)
        writer.name("deposit")
        nullableDepositDtoAdapter.toJson(writer, dto.deposit)
        writer.name("discount")
        nullablePriceDtoAdapter.toJson(writer, dto.discount)
        writer.name("selectedOptions")
        listOfSelectedOptionDtoAdapter.toJson(writer, dto.selectedOptions)
        writer.name("priceBaseBeforeDiscount")
        nullablePriceDetailsDtoAdapter.toJson(writer, dto.priceBaseBeforeDiscount)
        writer.name("priceBasePerNight")
        nullablePriceDetailsDtoAdapter.toJson(writer, dto.priceBasePerNight)
        writer.name("discountDetails")
        nullableDiscountDetailsDtoAdapter.toJson(writer, dto.discountDetails)
        writer.endObject()
    }
}

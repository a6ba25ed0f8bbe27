/*
 * Converts BookingDto.CostDto to and from JSON with eleven keys. Nested prices, the condition list
 * and the category are handed to adapters fetched once from the Moshi instance. fromJson collects
 * each key into a local, then builds the object in one of two ways. When "free" was read, it calls
 * the plain constructor. Otherwise it uses reflection to call the constructor that takes a bit
 * mask of parameters to fill with their defaults, and caches that constructor in constructorRef.
 * toJson writes every key in a fixed order and needs a non-null value.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingDto_CostDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDto.CostDto>() {
    /**
     * The key positions here are the indices that selectName returns. "free" is key 9 and also the
     * tenth constructor parameter, which is why bit 9 is the mask bit cleared when it is read. New
     * keys belong at the end, each with a matching when branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "label",
            "costTotal",
            "costPerUnit",
            "reference",
            "costUnit",
            "description",
            "maxCount",
            "conditions",
            "free",
            "category",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullablePriceDtoAdapter: JsonAdapter<BookingDto.PriceDto?> =
        moshi.adapter(
            BookingDto.PriceDto::class.java,
            emptySet(),
            "costTotal",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "maxCount",
        )

    private val nullableListOfConditionDtoAdapter: JsonAdapter<List<BookingDto.ConditionDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookingDto.ConditionDto::class.java,
            ),
            emptySet(),
            "conditions",
        )

    /**
     * This is the only adapter for a non-nullable field, so a JSON null for "free" is rejected in
     * fromJson rather than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "free",
        )

    private val nullableCostCategoryAdapter: JsonAdapter<CostCategory?> =
        moshi.adapter(
            CostCategory::class.java,
            emptySet(),
            "category",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BookingDto.CostDto)"

    @Volatile
    private var constructorRef: Constructor<BookingDto.CostDto>? = null

    override fun fromJson(reader: JsonReader): BookingDto.CostDto {
        var id: String? = null
        var label: String? = null
        var costTotal: BookingDto.PriceDto? = null
        var costPerUnit: BookingDto.PriceDto? = null
        var reference: String? = null
        var costUnit: String? = null
        var description: String? = null
        var maxCount: Int? = null
        var conditions: List<BookingDto.ConditionDto>? = null
        // The initial false only gives the local a value. It reaches the object only when "free"
        // was present, because otherwise the mask tells the constructor to use its own default.
        var free: Boolean? = false
        var category: CostCategory? = null
        // Starts with all 32 bits set, where a set bit marks a constructor parameter that still
        // needs its default. Only bit 9 (value 0x200) is ever cleared, when "free" is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = nullableStringAdapter.fromJson(reader)
                1 ->
                    label = nullableStringAdapter.fromJson(reader)
                2 ->
                    costTotal = nullablePriceDtoAdapter.fromJson(reader)
                3 ->
                    costPerUnit = nullablePriceDtoAdapter.fromJson(reader)
                4 ->
                    reference = nullableStringAdapter.fromJson(reader)
                5 ->
                    costUnit = nullableStringAdapter.fromJson(reader)
                6 ->
                    description = nullableStringAdapter.fromJson(reader)
                7 ->
                    maxCount = nullableIntAdapter.fromJson(reader)
                8 ->
                    conditions = nullableListOfConditionDtoAdapter.fromJson(reader)
                9 -> {
                    free = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for "free" throws through Util.unexpectedNull, naming
                    // the field and the reader's path, instead of leaving free null.
                    if (free == null) {
                        throw Util.unexpectedNull("free", "free", reader)
                    }
                    // -1 with bit 9 cleared is 0xfffffdff, which is -513. Reading "free" twice
                    // clears the same bit again, so the check below still matches.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    category = nullableCostCategoryAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask equal to 0xfffffdff means "free" was read, so the direct constructor can be used
        // and free!! cannot fail.
        return if (mask0 == 0xfffffdff.toInt()) {
            BookingDto.CostDto(
                id = id,
                label = label,
                costTotal = costTotal,
                costPerUnit = costPerUnit,
                reference = reference,
                costUnit = costUnit,
                description = description,
                maxCount = maxCount,
                conditions = conditions,
                free = free!!,
                category = category,
            )
        } else {
            // "free" was missing: use the defaults constructor so it gets its default value
            @Suppress("UNCHECKED_CAST") var localConstructor = constructorRef
            if (localConstructor == null) {
                // The list must match the constructor exactly: the eleven field types in order,
                // then the Int mask and the marker type. Any mismatch makes getDeclaredConstructor
                // throw NoSuchMethodException.
                localConstructor =
                    BookingDto.CostDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        BookingDto.PriceDto::class.java,
                        BookingDto.PriceDto::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        List::class.java,
                        Boolean::class.javaPrimitiveType,
                        CostCategory::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            // On this path mask0 is still -1, with bit 9 set, so the constructor ignores the false
            // passed for free and applies its default. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                id,
                label,
                costTotal,
                costPerUnit,
                reference,
                costUnit,
                description,
                maxCount,
                conditions,
                free,
                category,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingDto.CostDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("costTotal")
        nullablePriceDtoAdapter.toJson(writer, value_.costTotal)
        writer.name("costPerUnit")
        nullablePriceDtoAdapter.toJson(writer, value_.costPerUnit)
        writer.name("reference")
        nullableStringAdapter.toJson(writer, value_.reference)
        writer.name("costUnit")
        nullableStringAdapter.toJson(writer, value_.costUnit)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("maxCount")
        nullableIntAdapter.toJson(writer, value_.maxCount)
        writer.name("conditions")
        nullableListOfConditionDtoAdapter.toJson(writer, value_.conditions)
        writer.name("free")
        // "free" goes through the primitive Boolean adapter, so unlike the other keys it always
        // carries true or false.
        booleanAdapter.toJson(writer, value_.free)
        writer.name("category")
        nullableCostCategoryAdapter.toJson(writer, value_.category)
        writer.endObject()
    }
}

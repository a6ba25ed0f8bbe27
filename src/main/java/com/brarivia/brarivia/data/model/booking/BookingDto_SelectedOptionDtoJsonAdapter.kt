/*
 * Converts a selected option, made of an id string and an integer quantity, to and from a JSON
 * object with Moshi. Both fields may be null or missing, and any other key is skipped together
 * with its value.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BookingDto_SelectedOptionDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<BookingDto.SelectedOptionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * The boxed Int type lets a null or missing quantity be stored as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "quantity")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BookingDto.SelectedOptionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingDto.SelectedOptionDto {
        var id: String? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // A quantity written as a non-integer number, such as 1.5, is rejected by the Int
                // adapter instead of being rounded.
                1 -> quantity = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"x"} gives id "x" and quantity null.
        return BookingDto.SelectedOptionDto(
                id = id,
                quantity = quantity
        )
    }

    /**
     * A null option throws instead of writing JSON null; wrap the adapter with nullSafe to allow
     * null.
     */
    override fun toJson(writer: JsonWriter, dto: BookingDto.SelectedOptionDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, dto.id)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, dto.quantity)
        writer.endObject()
    }
}

/*
 * Converts BookingDto.ConditionDto to and from a JSON object with four optional string fields:
 * "label", "description", "from" and "to". fromJson reads keys in any order and matches each one
 * by its index in options, so each when branch must use the same position as its key. Missing keys
 * stay null, a repeated key keeps its last value and unknown keys are skipped. toJson writes the
 * four keys in a fixed order and throws on a null value.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDto_ConditionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDto.ConditionDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "label",
            "description",
            "from",
            "to",
        )

    /**
     * One String adapter is reused for all four keys; the "label" argument is only passed along to
     * Moshi to describe this lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "label",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BookingDto.ConditionDto)"

    override fun fromJson(reader: JsonReader): BookingDto.ConditionDto {
        reader.beginObject()
        var label: String? = null
        var description: String? = null
        var from: String? = null
        var to: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> from = nullableStringAdapter.fromJson(reader)
                3 -> to = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name not in options. Both the name and its whole
                    // value, including any nested object or array, must be consumed, or the next
                    // hasNext or selectName would land on the leftover value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingDto.ConditionDto(
            label = label,
            description = description,
            from = from,
            to = to,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingDto.ConditionDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value_.to)
        writer.endObject()
    }
}

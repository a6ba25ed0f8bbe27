/*
 * Converts JSON objects to and from BookingDto.CancellationPolicy, which has two optional strings,
 * label and description, that share one nullable String adapter.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookingDto_CancellationPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<BookingDto.CancellationPolicy>() {
    /**
     * Index 0 maps to label and index 1 to description in fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "label")

    /**
     * The capacity of 51 is 21 characters for "GeneratedJsonAdapter(", 29 for
     * "BookingDto.CancellationPolicy" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BookingDto.CancellationPolicy").append(')')
    }

    /**
     * Never fails because of a missing or null key: an empty object {} gives both fields as null.
     * Unknown keys are skipped, and a repeated key keeps the last value.
     */
    public override fun fromJson(reader: JsonReader): BookingDto.CancellationPolicy {
        var label: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> label = this.nullableStringAdapter.fromJson(reader)
                1 -> description = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BookingDto.CancellationPolicy(
            label = label,
            description = description,
        )
    }

    /**
     * Writes label and then description. A null policy argument is rejected instead of being
     * written.
     */
    public override fun toJson(writer: JsonWriter, value: BookingDto.CancellationPolicy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value.label)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}

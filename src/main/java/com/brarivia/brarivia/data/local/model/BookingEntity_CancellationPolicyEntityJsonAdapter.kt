/*
 * Reads and writes BookingEntity.CancellationPolicyEntity as a JSON object with the keys label and
 * description, both through one nullable String adapter from Moshi. Keys that are absent leave
 * their property null and unknown keys are skipped, so the entity is always built through its
 * plain constructor and no mask or reflective lookup is needed.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingEntity_CancellationPolicyEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.CancellationPolicyEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("BookingEntity.CancellationPolicyEntity")
            .append(')') }

    override fun fromJson(reader: JsonReader): BookingEntity.CancellationPolicyEntity {
        var label: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key appears twice, the later value replaces the earlier one.
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and then the value keeps the reader aligned for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingEntity.CancellationPolicyEntity(
            label = label,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: BookingEntity.CancellationPolicyEntity?
    ) {
        // Writing null needs the adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}

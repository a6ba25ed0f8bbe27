/*
 * Converts BookingEntity.ConditionEntity to and from a JSON object with four string keys: label,
 * description, from and to. One nullable String adapter from Moshi serves all four. Absent keys
 * stay null and unknown keys are skipped, so the plain constructor is always used. toJson writes
 * the keys in options order.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingEntity_ConditionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.ConditionEntity>() {
    /**
     * Indices 0 to 3 follow this order and select the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "description", "from",
            "to")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BookingEntity.ConditionEntity").append(')') }

    override fun fromJson(reader: JsonReader): BookingEntity.ConditionEntity {
        var label: String? = null
        var description: String? = null
        var from: String? = null
        var to: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                // If from or to is repeated, the last value read is kept.
                2 -> from = nullableStringAdapter.fromJson(reader)
                3 -> to = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and the value lets unknown keys be ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingEntity.ConditionEntity(
            label = label,
            description = description,
            from = from,
            to = to
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingEntity.ConditionEntity?) {
        // Writing null requires wrapping the adapter with nullSafe.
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
